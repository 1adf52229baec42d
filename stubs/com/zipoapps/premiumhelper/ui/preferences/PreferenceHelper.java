// Stand-in for PremiumHelper's preference base: a preference that knows whether the user is premium.
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.zipoapps.premiumhelper.PremiumHelper;

public class PreferenceHelper extends Preference {
    public PreferenceHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState() {
    }

    public boolean isPremium() {
        return PremiumHelper.Companion.getInstance().isPremium();
    }
}
