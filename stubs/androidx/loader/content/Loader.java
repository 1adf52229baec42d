// Stand-in for AndroidX Loader: a started loader hands each result to its registered listener.
package androidx.loader.content;

import android.content.Context;

public class Loader<D> {
    private final Context context;
    private OnLoadCompleteListener<D> listener;

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    public Loader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Ignores id and replaces any listener, while AndroidX stores the id and throws if a listener
     * is already registered.
     */
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        this.listener = listener;
    }

    public final void startLoading() {
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }
}
