/*
 * Provider that builds a new PageDispatcher on every get from a theme wrapper and a page cache.
 */
package app.core.ui.screen.page;

import android.view.ContextThemeWrapper;

import javax.inject.Provider;

public record PageDispatcherFactory(
        Provider<ContextThemeWrapper> theme,
        Provider<PageCache> cache) implements Provider<PageDispatcher> {
    @Override
    public PageDispatcher get() {
        // The theme is fetched before the cache, in the order of the record's components.
        return new PageDispatcher(theme.get(), cache.get());
    }
}
