/*
 * Record grouping a Context, a Renderer and a PageLog, with no methods.
 */
package app.core.ui.screen.page;

import android.content.Context;
import app.core.ui.base.render.Renderer;

public record PageViewModel(Context context, Renderer renderer, PageLog log) {
}
