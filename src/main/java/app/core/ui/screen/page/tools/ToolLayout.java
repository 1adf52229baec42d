/*
 * Holds a screen listener, a screen store and a ToolBinding, plus three boxed flags: enabled,
 * visible and active.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;

public record ToolLayout(
        ScreenListener listener,
        ScreenStore store,
        ToolBinding binding,
        Boolean enabled,
        Boolean visible,
        Boolean active) {
}
