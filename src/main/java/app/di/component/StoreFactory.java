/*
 * Builds a data Store from an Android Context and a StoreConfig, both taken from providers on each
 * get.
 */
package app.di.component;

import android.content.Context;
import app.core.data.store.Store;
import app.core.data.store.StoreConfig;

import javax.inject.Provider;

public record StoreFactory(Provider<Context> context, Provider<StoreConfig> config) implements Provider<Store> {
    @Override
    public Store get() {
        return new Store(context.get(), config.get());
    }
}
