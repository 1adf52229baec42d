/*
 * Preference click listener holding the context passed to its constructor in a single final field.
 */
package premium.preference.support;

import android.content.Context;

import androidx.preference.Preference;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public FeedbackClickListener(Context context) {
        this.context = context;
    }
}
