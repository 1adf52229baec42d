// Stand-in for AndroidX ComponentActivity: a lifecycle owner that hands permission results to the caller that asked.
package androidx.activity;

import android.app.Activity;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final SparseArray<Consumer<int[]>> permissionCallbacks = new SparseArray<>();
    private int lastRequestCode;

    /** Asks the system for the permissions; the callback gets the grant results. */
    public void requestPermissions(String[] permissions, Consumer<int[]> callback) {
        int requestCode = ++lastRequestCode;
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Consumer<int[]> callback = permissionCallbacks.get(requestCode);
        if (callback != null) {
            permissionCallbacks.remove(requestCode);
            callback.accept(grantResults);
        }
    }
}
