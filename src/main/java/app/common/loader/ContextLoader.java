package app.common.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that keeps its context and, once started, loads with loadData off the main thread.
 */
public abstract class ContextLoader<D> extends AsyncTaskLoader<D> {
    public final Context context;

    public ContextLoader(Context context) {
        super(context);
        this.context = getContext();
    }

    public abstract Object loadData();

    @SuppressWarnings("unchecked")
    @Override
    public D loadInBackground() {
        return (D) loadData();
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
