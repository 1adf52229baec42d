// Stand-in for the ads library's ad unit id source (AppLovin flavour).
package com.zipoapps.ads.applovin;

public abstract class AdUnitIdProvider {
    public abstract String getBannerAdUnitId(boolean testAds);

    public abstract String getInterstitialAdUnitId(boolean testAds);

    public abstract String getNativeAdUnitId(boolean testAds);

    public abstract String getRewardedAdUnitId(boolean testAds);

    public abstract String getBannerMrecAdUnitId(boolean testAds);

    public abstract String getExitBannerAdUnitId(boolean testAds);

    public abstract String getExitNativeAdUnitId(boolean testAds);
}
