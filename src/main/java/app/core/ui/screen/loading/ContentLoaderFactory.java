/*
 * Provider that builds a new ContentLoader on every get by asking each of its four providers once.
 */
package app.core.ui.screen.loading;

import app.core.ui.screen.ScreenListener;
import app.core.ui.screen.ScreenStore;
import app.core.ui.screen.loading.task.TaskSource;
import app.core.ui.screen.page.state.StateHandler;

import javax.inject.Provider;

public record ContentLoaderFactory(
        Provider<TaskSource> source,
        Provider<ScreenListener> listener,
        Provider<StateHandler> handler,
        Provider<ScreenStore> store) implements Provider<ContentLoader> {
    @Override
    public ContentLoader get() {
        // Providers are called left to right; if the store provider throws, this call stops there
        // and no ContentLoader is built.
        return new ContentLoader(source.get(), listener.get(), handler.get(), store.get());
    }
}
