// Stand-in for AndroidX LoaderManager: keeps one loader per id for each owner, starts it and hands its results to the callbacks.
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

import java.util.Map;
import java.util.WeakHashMap;

public class LoaderManager {
    private static final Map<LifecycleOwner, LoaderManager> managers = new WeakHashMap<>();
    private final SparseArray<Loader<?>> loaders = new SparseArray<>();

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    public static LoaderManager getInstance(LifecycleOwner owner) {
        synchronized (managers) {
            return managers.computeIfAbsent(owner, o -> new LoaderManager());
        }
    }

    /** Creates the loader for this id once, then (re)starts it; each result goes to onLoadFinished. */
    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = (Loader<D>) loaders.get(id);
        if (loader == null) {
            loader = callbacks.onCreateLoader(id, args);
            loaders.put(id, loader);
        }
        loader.registerListener(id, callbacks::onLoadFinished);
        loader.startLoading();
        return loader;
    }
}
