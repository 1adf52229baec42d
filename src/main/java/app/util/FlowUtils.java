package app.util;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public final class FlowUtils {
    /** Opens the screen of the given class. */
    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
