// Stand-in for AndroidX Preference: a settings item built from XML attributes.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference {
    public Preference(Context context, AttributeSet attrs) {
    }

    /** Click listener; its implementations here declare no click method, so it has none. */
    public interface OnPreferenceClickListener {
    }
}
