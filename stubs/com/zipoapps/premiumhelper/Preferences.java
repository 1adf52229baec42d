// Stand-in for the PremiumHelper library's preferences: a SharedPreferences wrapper.
package com.zipoapps.premiumhelper;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void set(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The user took the rate action. */
    public void setRated() {
        set("is_rated", "true");
    }
}
