package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, shared by the screens.
 */
public class SettingsManager {
    public final SharedPreferences preferences;

    private SettingsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The preferences object itself is kept by the framework, so this wrapper is cheap. */
    public static SettingsManager getInstance(Context context) {
        return new SettingsManager(context);
    }
}
