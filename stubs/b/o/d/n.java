// Stand-in for PremiumHelper's back-press rate listener: finishes the main activity once the rate flow ends.
package b.o.d;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

import premium.rate.RateFlow;

public final class n implements RateFlow.Callback {
    private final Activity activity;
    private final PremiumHelper helper;

    public n(Activity activity, PremiumHelper helper) {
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
