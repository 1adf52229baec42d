// Stand-in for PremiumHelper's next-activity action: shows an interstitial on the activity that resumes.
package com.zipoapps.premiumhelper;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowInterstitialAction implements Function1<Activity, Unit> {
    private final PremiumHelper helper;

    public ShowInterstitialAction(PremiumHelper helper) {
        this.helper = helper;
    }

    @Override
    public Unit invoke(Activity activity) {
        helper.showInterstitialAd(activity, null);
        return Unit.INSTANCE;
    }
}
