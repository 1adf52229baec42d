/*
 * Record holding one PageHost, with no methods.
 */
package app.core.ui.screen.page.gesture;

import app.core.ui.screen.page.PageHost;

public record GestureView(PageHost host) {
}
