/*
 * Preference click listener that stores the context passed to its constructor in a final field.
 */
package premium.preference.support;

import android.content.Context;

import androidx.preference.Preference;

public final class ContactClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public ContactClickListener(Context context) {
        this.context = context;
    }
}
