// Stand-in for the permissions library's grant check.
package b.o.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class e {
    public static boolean a(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
