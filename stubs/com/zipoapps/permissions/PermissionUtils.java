// Stand-in for the permissions library's grant check.
package com.zipoapps.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
