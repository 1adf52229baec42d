// Stand-in for the PremiumHelper library's rate helper (in-app review and rate dialog): it shows nothing.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.Preferences;
import com.zipoapps.premiumhelper.configuration.Configuration;

public class RateFlow {
    public enum Result { NONE, DIALOG, IN_APP_REVIEW }

    public interface Callback {
        void onComplete(Result result, boolean fromDialog);
    }

    public final Configuration configuration;
    public final Preferences preferences;

    public RateFlow(Configuration configuration, Preferences preferences) {
        this.configuration = configuration;
        this.preferences = preferences;
    }

    /** No review service here: the flow ends at once. */
    public void showInAppReview(Activity activity, Callback callback) {
        callback.onComplete(Result.NONE, false);
    }

    /** No dialog is shown; a given callback hears that the flow ended. */
    public void showRateDialog(FragmentManager fragmentManager, int theme, String source, Callback callback) {
        if (callback != null) {
            callback.onComplete(Result.NONE, false);
        }
    }
}
