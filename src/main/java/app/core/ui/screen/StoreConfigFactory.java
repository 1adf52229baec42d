/*
 * Provider that forwards each get to CoreModule.storeConfig, so every call returns a new
 * StoreConfig.
 */
package app.core.ui.screen;

import app.core.data.store.StoreConfig;

import javax.inject.Provider;

public record StoreConfigFactory(CoreModule module) implements Provider<StoreConfig> {
    @Override
    public StoreConfig get() {
        return module.storeConfig();
    }
}
