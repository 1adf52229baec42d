// Stand-in for PremiumHelper's support preference (type only).
package com.zipoapps.premiumhelper.ui.preferences.common;

import android.content.Context;
import android.util.AttributeSet;

import com.zipoapps.premiumhelper.ui.preferences.PreferenceHelper;

public class PremiumSupportPreference extends PreferenceHelper {
    public PremiumSupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
