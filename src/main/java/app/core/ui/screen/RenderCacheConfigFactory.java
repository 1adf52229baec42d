/*
 * Provider that forwards each get to ScreenModule.renderCacheConfig, so every call builds a fresh,
 * empty RenderCache.Config.
 */
package app.core.ui.screen;

import app.core.ui.base.render.RenderCache;

import javax.inject.Provider;

public record RenderCacheConfigFactory(ScreenModule module) implements Provider<RenderCache.Config> {
    @Override
    public RenderCache.Config get() {
        return module.renderCacheConfig();
    }
}
