/*
 * Builds a CacheIndex from loader source, settings and policy providers. LoaderEngineFactory also
 * asks for a CacheIndex, so both see one index only if that provider is shared.
 */
package app.di.component;

import app.core.ui.loader.LoaderPolicy;
import app.core.ui.loader.LoaderSettings;
import app.core.ui.loader.LoaderSource;
import app.core.ui.loader.cache.CacheIndex;

import javax.inject.Provider;

public record CacheIndexFactory(
        Provider<LoaderSource> source,
        Provider<LoaderSettings> settings,
        Provider<LoaderPolicy> policy) implements Provider<CacheIndex> {
    @Override
    public CacheIndex get() {
        return new CacheIndex(source.get(), settings.get(), policy.get());
    }
}
