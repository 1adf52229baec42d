package b.d.b.a;

import android.content.SharedPreferences;

/**
 * Shared small steps outlined from the callers.
 */
public class a {
    public static void Y(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
