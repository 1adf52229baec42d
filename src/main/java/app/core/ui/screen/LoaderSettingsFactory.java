/*
 * Provider that forwards each get to CoreModule.loaderSettings, so every call returns a new
 * LoaderSettings.
 */
package app.core.ui.screen;

import app.core.ui.loader.LoaderSettings;

import javax.inject.Provider;

public record LoaderSettingsFactory(CoreModule module) implements Provider<LoaderSettings> {
    @Override
    public LoaderSettings get() {
        return module.loaderSettings();
    }
}
