/*
 * Builds a ToolWrapper from four providers on each get call. ToolTypesFactory takes the same
 * providers, so the two records hold equal parts only when those providers return shared
 * instances.
 */
package app.core.ui.screen.page.tools;

import app.core.ui.screen.loading.task.TaskRunner;
import app.core.ui.screen.page.PageValidator;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record ToolWrapperFactory(
        Provider<ToolActions> actions,
        Provider<PageValidator> validator,
        Provider<TaskRunner> runner,
        Provider<StateHandler> handler) implements Provider<ToolWrapper> {
    @Override
    public ToolWrapper get() {
        return new ToolWrapper(actions.get(), validator.get(), runner.get(), handler.get());
    }
}
