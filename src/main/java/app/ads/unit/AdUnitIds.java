/*
 * Supplies the ad unit id for each ad format to the provider base class. Each getter either
 * returns a fixed literal or asks the PremiumHelper singleton's configuration for the matching
 * key. Nothing is cached here, so every non-test call reads the configuration again.
 */
package app.ads.unit;

import com.zipoapps.ads.admob.AdUnitIdProvider;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

/**
 * When testAds is true, each getter returns the fixed test id for its format. Otherwise it reads the id for its format
 * from the PremiumHelper configuration.
 */
public final class AdUnitIds extends AdUnitIdProvider {
    @Override
    public String getAppOpenId(boolean testAds) {
        // The test flag alone picks the branch, and the literal is returned without consulting
        // configuration; the other getters follow the same pattern with their own key.
        return testAds ? "ca-app-pub-3940256099942544/9257395921" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_APP_OPEN);
    }

    @Override
    public String getBannerId(boolean testAds) {
        return testAds ? "ca-app-pub-3940256099942544/6300978111" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_BANNER);
    }

    /**
     * The default format has no key of its own and mirrors the banner id, so changing getBannerId
     * also changes this result.
     */
    @Override
    public String getDefaultId(boolean testAds) {
        return getBannerId(testAds);
    }

    @Override
    public String getInterstitialId(boolean testAds) {
        return testAds ? "ca-app-pub-3940256099942544/1033173712" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL);
    }

    @Override
    public String getNativeId(boolean testAds) {
        return testAds ? "ca-app-pub-3940256099942544/2247696110" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_NATIVE);
    }

    @Override
    public String getRewardedId(boolean testAds) {
        return testAds ? "ca-app-pub-3940256099942544/5224354917" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED);
    }

    /**
     * A rewarded interstitial uses its own configuration key, separate from the rewarded and
     * interstitial ones.
     */
    @Override
    public String getRewardedInterstitialId(boolean testAds) {
        return testAds ? "ca-app-pub-3940256099942544/5354046379" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED_INTERSTITIAL);
    }
}
