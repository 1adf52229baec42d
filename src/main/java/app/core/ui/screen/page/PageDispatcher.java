/*
 * Record pairing a themed context wrapper with a PageCache, with no methods.
 */
package app.core.ui.screen.page;

import android.view.ContextThemeWrapper;

public record PageDispatcher(ContextThemeWrapper theme, PageCache cache) {
}
