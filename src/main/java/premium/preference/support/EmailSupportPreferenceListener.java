/*
 * Preference click listener that stores a context, an email address and a support preference, each
 * passed to the constructor and kept in final fields that are never reassigned afterwards.
 */
package premium.preference.support;

import android.content.Context;

import androidx.preference.Preference;

import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference;

public final class EmailSupportPreferenceListener implements Preference.OnPreferenceClickListener {
    public final Context context;
    public final String email;
    public final PremiumSupportPreference preference;

    public EmailSupportPreferenceListener(Context context, String email, PremiumSupportPreference premiumSupportPreference) {
        this.context = context;
        this.email = email;
        this.preference = premiumSupportPreference;
    }
}
