// Stand-in for PremiumHelper's next-activity action: shows an interstitial on the activity that resumes.
package b.o.d;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class q implements Function1<Activity, Unit> {
    private final PremiumHelper helper;

    public q(PremiumHelper helper) {
        this.helper = helper;
    }

    @Override
    public Unit invoke(Activity activity) {
        helper.showInterstitialAd(activity, null);
        return Unit.INSTANCE;
    }
}
