/*
 * Provider that forwards each get to CoreModule.loaderSource, so every call returns a new
 * LoaderSource.
 */
package app.core.ui.screen;

import app.core.ui.loader.LoaderSource;

import javax.inject.Provider;

public record LoaderSourceFactory(CoreModule module) implements Provider<LoaderSource> {
    @Override
    public LoaderSource get() {
        return module.loaderSource();
    }
}
