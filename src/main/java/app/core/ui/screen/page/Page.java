/*
 * Record grouping the screen store, a coordinator, a listener and a tool binding, compared by all
 * four.
 */
package app.core.ui.screen.page;

import app.core.ui.screen.Coordinator;
import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.page.tools.ToolBinding;

public record Page(ScreenStore store, Coordinator coordinator, ScreenListener listener, ToolBinding binding) {
}
