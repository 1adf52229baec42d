/*
 * Preference click listener that holds a premium preference and the context it was created with;
 * both are passed to the constructor and kept in final fields that are never reassigned.
 */
package premium.preference;

import android.content.Context;

import androidx.preference.Preference;

import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference;

public final class PremiumPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final PremiumPreference preference;
    public final Context context;

    public PremiumPreferenceClickListener(PremiumPreference premiumPreference, Context context) {
        this.preference = premiumPreference;
        this.context = context;
    }
}
