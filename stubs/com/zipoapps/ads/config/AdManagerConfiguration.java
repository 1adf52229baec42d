// Stand-in for the ads library's ad unit configuration.
package com.zipoapps.ads.config;

import java.util.Collection;

public class AdManagerConfiguration {
    private final Builder b;

    private AdManagerConfiguration(Builder b) {
        this.b = b;
    }

    public String getBanner() { return b.banner; }
    public String getInterstitial() { return b.interstitial; }
    public String getNative() { return b.nativeAd; }
    public String getRewarded() { return b.rewarded; }
    public String getExit_banner() { return b.exitBanner; }
    public String getExit_native() { return b.exitNative; }
    public Collection<String> getTestAdvertisingIds() { return null; }

    public static final class Builder {
        String banner, interstitial, nativeAd, rewarded, exitBanner, exitNative;

        public Builder bannerAd(String id) { banner = id; return this; }
        public Builder interstitialAd(String id) { interstitial = id; return this; }
        public Builder nativeAd(String id) { nativeAd = id; return this; }
        public Builder rewardedAd(String id) { rewarded = id; return this; }
        public Builder exitBannerAd(String id) { exitBanner = id; return this; }
        public Builder exitNativeAd(String id) { exitNative = id; return this; }
        public AdManagerConfiguration build() { return new AdManagerConfiguration(this); }
    }
}
