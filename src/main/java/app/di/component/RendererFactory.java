/*
 * Builds a Renderer from an enabled flag, a RenderCache and a RenderLoader. On each get, the three
 * are resolved in that order.
 */
package app.di.component;

import app.core.ui.base.render.RenderCache;
import app.core.ui.base.render.RenderLoader;
import app.core.ui.base.render.Renderer;

import javax.inject.Provider;

public record RendererFactory(
        Provider<Boolean> enabled,
        Provider<RenderCache> cache,
        Provider<RenderLoader> loader) implements Provider<Renderer> {
    @Override
    public Renderer get() {
        return new Renderer(enabled.get(), cache.get(), loader.get());
    }
}
