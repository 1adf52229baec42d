/*
 * Builds a CacheBundle around the CacheIndex that its provider returns on each get call.
 */
package app.di.component;

import app.core.ui.loader.cache.CacheBundle;
import app.core.ui.loader.cache.CacheIndex;

import javax.inject.Provider;

public record CacheBundleFactory(Provider<CacheIndex> index) implements Provider<CacheBundle> {
    @Override
    public CacheBundle get() {
        return new CacheBundle(index.get());
    }
}
