/*
 * Reports each paid event of an interstitial ad to PremiumHelper analytics. It uses the id stored
 * in the key given at construction, not one read from the ad.
 */
package app.ads.unit;

import kotlin.jvm.internal.Intrinsics;

import com.zipoapps.premiumhelper.PremiumHelper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final AdUnitKey adUnit;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(AdUnitKey adUnitKey, InterstitialAd interstitialAd) {
        this.adUnit = adUnitKey;
        this.interstitialAd = interstitialAd;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // The adapter name is read from the ad's response info each time an event arrives.
        PremiumHelper.Companion.getInstance().analytics.trackPaidEvent(this.adUnit.adUnitId, adValue, this.interstitialAd.getResponseInfo().getMediationAdapterClassName());
    }
}
