package app.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Small helpers shared by the screens.
 */
public final class FlowUtils {
    /** Opens the screen of the given class. */
    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
