// Stand-in for the permissions library's requester: asks for the denied permissions and reports granted, denied, rationale or permanently denied.
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class MultiplePermissionsRequester {
    public final ComponentActivity activity;
    public final String[] permissions;
    public Function1 onGranted;
    public Function2 onDenied;
    public Function2 onRationale;
    public Function3 onPermanentlyDenied;

    public MultiplePermissionsRequester(ComponentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /** Grants at once when nothing is denied, explains first when the system says so, else asks. */
    public void request() {
        List<String> rationale = new ArrayList<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                allGranted = false;
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(permission);
                }
            }
        }
        if (allGranted) {
            invoke1(onGranted);
        } else if (!rationale.isEmpty() && onRationale != null) {
            onRationale.invoke(this, rationale);
        } else {
            askSystem();
        }
    }

    /** Asks the system for every permission and reports the answer. */
    public void askSystem() {
        activity.requestPermissions(permissions, grantResults -> {
            Map<String, Boolean> results = new LinkedHashMap<>();
            boolean granted = true;
            boolean blocked = false;
            for (int k = 0; k < permissions.length; k++) {
                boolean ok = k < grantResults.length && grantResults[k] == PackageManager.PERMISSION_GRANTED;
                results.put(permissions[k], ok);
                granted &= ok;
                blocked |= !ok && !activity.shouldShowRequestPermissionRationale(permissions[k]);
            }
            if (granted) {
                invoke1(onGranted);
            } else if (blocked && onPermanentlyDenied != null) {
                onPermanentlyDenied.invoke(this, results, Boolean.TRUE);
            } else if (onDenied != null) {
                onDenied.invoke(this, results);
            }
        });
    }

    private void invoke1(Function1 action) {
        if (action != null) {
            action.invoke(this);
        }
    }
}
