/*
 * Record pairing a PageHost with a PageCallbacks, the same shape as GestureBinding.
 */
package app.core.ui.screen.page.gesture;

import app.core.ui.screen.page.PageCallbacks;
import app.core.ui.screen.page.PageHost;

public record GestureDetector(PageHost host, PageCallbacks callbacks) {
}
