/*
 * Bundles tool actions with the screen store, input source, task resolver and state handler. It
 * also holds one boxed flag, which may be null.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.input.InputSource;
import app.core.ui.screen.loading.task.TaskResolver;
import app.core.ui.screen.page.state.StateHandler;

public record ToolGateway(
        ToolActions actions,
        ScreenStore store,
        InputSource input,
        TaskResolver resolver,
        StateHandler handler,
        Boolean flag) {
}
