/*
 * Forwards each paid event of a banner AdView to PremiumHelper analytics. The ad unit id and the
 * mediation adapter name are read from the view when the event fires, not when the listener is
 * built.
 */
package app.ads.unit;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.Analytics;
import com.zipoapps.premiumhelper.PremiumHelper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerPaidListener implements OnPaidEventListener {
    public final AdView adView;

    public BannerPaidListener(AdView adView) {
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        Analytics tracker = PremiumHelper.Companion.getInstance().analytics;
        String adUnitId = this.adView.getAdUnitId();
        // Throws if the view reports a null ad unit id, so the tracker never receives null for it.
        Intrinsics.checkNotNullExpressionValue(adUnitId, "adUnitId");
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        // When the view has no response info, the adapter name is passed as null instead of the
        // call failing.
        tracker.trackPaidEvent(adUnitId, adValue, responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
    }
}
