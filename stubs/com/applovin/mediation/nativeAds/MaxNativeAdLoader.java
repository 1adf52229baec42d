// Stand-in for AppLovin's MaxNativeAdLoader: no ad network here, so every load reports "no fill".
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    public static final int NO_FILL = 204;
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError(NO_FILL, "No fill"));
        }
    }
}
