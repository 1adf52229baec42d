/*
 * Preference click listener that saves the context passed to its constructor as a final field.
 */
package premium.preference.support;

import android.content.Context;

import androidx.preference.Preference;

public final class PrivacyClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public PrivacyClickListener(Context context) {
        this.context = context;
    }
}
