/*
 * Supplies app-wide store and loader objects to the providers that wrap it. Every method builds a
 * new instance on each call instead of returning a shared one, so callers receive distinct
 * objects.
 */
package app.core.ui.screen;

import app.core.data.store.StoreConfig;
import app.core.ui.loader.LoaderConfig;
import app.core.ui.loader.LoaderSettings;
import app.core.ui.loader.LoaderSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** App-level bindings asked for by the AppComponent's module factories. */
public class CoreModule {
    public StoreConfig storeConfig() { return new StoreConfig(); }
    public LoaderSettings loaderSettings() { return new LoaderSettings(); }
    public LoaderSource loaderSource() { return new LoaderSource(); }
    /**
     * Each call starts another cached thread pool, so two callers that ask separately hold two
     * separate pools.
     */
    public ExecutorService executor() { return Executors.newCachedThreadPool(); }
    public LoaderConfig loaderConfig() { return new LoaderConfig(); }
}
