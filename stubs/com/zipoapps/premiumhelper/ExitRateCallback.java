// Stand-in for PremiumHelper's back-press rate listener: finishes the main activity once the rate flow ends.
package com.zipoapps.premiumhelper;

import android.app.Activity;

import com.zipoapps.premiumhelper.ui.rate.RateFlow;

public final class ExitRateCallback implements RateFlow.Callback {
    private final Activity activity;
    private final PremiumHelper helper;

    public ExitRateCallback(Activity activity, PremiumHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onComplete(RateFlow.Result result, boolean fromDialog) {
        if (result == RateFlow.Result.IN_APP_REVIEW || helper.adManager.onMainActivityBackPressed(activity)) {
            activity.finish();
        }
    }
}
