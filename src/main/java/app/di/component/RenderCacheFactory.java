/*
 * Builds a RenderCache from an enabled flag and a RenderCache.Config, both resolved on every get
 * call.
 */
package app.di.component;

import app.core.ui.base.render.RenderCache;

import javax.inject.Provider;

public record RenderCacheFactory(
        Provider<Boolean> enabled,
        Provider<RenderCache.Config> config) implements Provider<RenderCache> {
    @Override
    public RenderCache get() {
        return new RenderCache(enabled.get(), config.get());
    }
}
