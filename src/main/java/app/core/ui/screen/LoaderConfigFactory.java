/*
 * Provider that forwards each get to CoreModule.loaderConfig, so every call returns a new
 * LoaderConfig.
 */
package app.core.ui.screen;

import app.core.ui.loader.LoaderConfig;

import javax.inject.Provider;

public record LoaderConfigFactory(CoreModule module) implements Provider<LoaderConfig> {
    @Override
    public LoaderConfig get() {
        return module.loaderConfig();
    }
}
