/*
 * Record grouping a task source, a listener, a state handler and the screen store, with no methods
 * of its own.
 */
package app.core.ui.screen.loading;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.loading.task.TaskSource;
import app.core.ui.screen.page.state.StateHandler;

public record ContentLoader(TaskSource source, ScreenListener listener, StateHandler handler, ScreenStore store) {
}
