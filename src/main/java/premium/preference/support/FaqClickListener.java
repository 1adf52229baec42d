/*
 * Preference click listener that keeps the context given to its constructor in a final field.
 */
package premium.preference.support;

import android.content.Context;

import androidx.preference.Preference;

public final class FaqClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public FaqClickListener(Context context) {
        this.context = context;
    }
}
