// Stand-in for AndroidX LoaderManager: initLoader creates the loader, starts it and hands its results to the callbacks.
package androidx.loader.app;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    public static LoaderManager getInstance(LifecycleOwner owner) {
        return new LoaderManager();
    }

    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        loader.registerListener(id, callbacks::onLoadFinished);
        loader.startLoading();
        return loader;
    }
}
