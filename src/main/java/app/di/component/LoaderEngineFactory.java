/*
 * Builds a LoaderEngine from a source, a cache index and an ExecutorService. The executor comes
 * from a provider, and this factory never shuts it down.
 */
package app.di.component;

import app.core.ui.loader.LoaderEngine;
import app.core.ui.loader.LoaderSource;
import app.core.ui.loader.cache.CacheIndex;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public record LoaderEngineFactory(
        Provider<LoaderSource> source,
        Provider<CacheIndex> index,
        Provider<ExecutorService> executor) implements Provider<LoaderEngine> {
    @Override
    public LoaderEngine get() {
        return new LoaderEngine(source.get(), index.get(), executor.get());
    }
}
