/*
 * Builds a RenderLoader around a LoaderConfig, resolved from its provider on each get.
 */
package app.di.component;

import app.core.ui.base.render.RenderLoader;
import app.core.ui.loader.LoaderConfig;

import javax.inject.Provider;

public record RenderLoaderFactory(Provider<LoaderConfig> config) implements Provider<RenderLoader> {
    @Override
    public RenderLoader get() {
        return new RenderLoader(config.get());
    }
}
