// Stand-in for PremiumHelper's premium preference (type only).
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

public class PremiumPreference extends PreferenceHelper {
    public PremiumPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
