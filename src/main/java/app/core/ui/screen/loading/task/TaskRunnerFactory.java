/*
 * Provider that builds a new TaskRunner on every get, with the same inputs as TaskResolverFactory.
 */
package app.core.ui.screen.loading.task;

import app.core.ui.screen.loading.ContentLoader;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record TaskRunnerFactory(
        Provider<StateHandler> handler,
        Provider<ContentLoader> loader) implements Provider<TaskRunner> {
    @Override
    public TaskRunner get() {
        // The handler is fetched first, then the loader, which may resolve its own providers
        // during this call.
        return new TaskRunner(handler.get(), loader.get());
    }
}
