// Stand-in for AndroidX AsyncTaskLoader: forceLoad runs loadInBackground on a background thread and delivers the result on the main thread.
package androidx.loader.content;

import android.content.Context;
import android.os.AsyncTask;

public abstract class AsyncTaskLoader<D> extends Loader<D> {
    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        new AsyncTask<Void, Void, D>() {
            @Override
            protected D doInBackground(Void... params) {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(D data) {
                deliverResult(data);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
