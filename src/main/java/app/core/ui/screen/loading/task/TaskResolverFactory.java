/*
 * Provider that builds a new TaskResolver on every get from a handler and a loader.
 */
package app.core.ui.screen.loading.task;

import app.core.ui.screen.loading.ContentLoader;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record TaskResolverFactory(
        Provider<StateHandler> handler,
        Provider<ContentLoader> loader) implements Provider<TaskResolver> {
    @Override
    public TaskResolver get() {
        // The handler is fetched before the loader; getting the loader may in turn resolve its own
        // four providers.
        return new TaskResolver(handler.get(), loader.get());
    }
}
