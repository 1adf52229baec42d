// Stand-in for the ads library's ad unit id source (AdMob flavour).
package com.zipoapps.ads.admob;

public abstract class AdUnitIdProvider {
    public abstract String getAppOpenId(boolean testAds);

    public abstract String getBannerId(boolean testAds);

    public abstract String getDefaultId(boolean testAds);

    public abstract String getInterstitialId(boolean testAds);

    public abstract String getNativeId(boolean testAds);

    public abstract String getRewardedId(boolean testAds);

    public abstract String getRewardedInterstitialId(boolean testAds);
}
