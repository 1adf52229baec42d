/*
 * Pairs a data Store with two boxed flags, debug and tracking.
 */
package app.core.ui.screen.page.tools;

import app.core.data.store.Store;

public record ToolBinding(Store store, Boolean debug, Boolean tracking) {
}
