/*
 * Builds a new ToolTypes on each get call from four providers, resolved in field order. The record
 * is not cached between calls.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.loading.task.TaskRunner;
import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record ToolTypesFactory(
        Provider<ToolActions> actions,
        Provider<PageValidator> validator,
        Provider<TaskRunner> runner,
        Provider<StateHandler> handler) implements Provider<ToolTypes> {
    @Override
    public ToolTypes get() {
        return new ToolTypes(actions.get(), validator.get(), runner.get(), handler.get());
    }
}
