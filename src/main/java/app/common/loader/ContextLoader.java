package app.common.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that keeps its context and its last result: a restart hands back the kept result,
 * else it loads with loadData off the main thread.
 */
public abstract class ContextLoader<D> extends AsyncTaskLoader<D> {
    public final Context context;
    private D result;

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
    public void deliverResult(D data) {
        result = data;
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }
}
