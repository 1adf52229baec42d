package app.ads.unit;

import app.core.ads.AdUnitIdProvider;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

/**
 * When the flag is true, each getter returns a fixed id. Otherwise it reads the id for its format
 * from the PremiumHelper configuration.
 */
public final class AdUnitIds extends AdUnitIdProvider {
    @Override
    public String getAppOpenId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/5224354917" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_APP_OPEN);
    }

    @Override
    public String getBannerId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/6300978111" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_BANNER);
    }

    @Override
    public String getDefaultId(boolean z) {
        // The default id reuses the banner id, so changing the banner id also changes the default
        // id.
        return getBannerId(z);
    }

    @Override
    public String getInterstitialId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/6300978111" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL);
    }

    @Override
    public String getNativeId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/8691691433" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_NATIVE);
    }

    @Override
    public String getRewardedId(boolean z) {
        // When the flag is true, rewarded and rewarded interstitial return the same fixed id.
        return z ? "ca-app-pub-3940256099942544/2247696110" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED);
    }

    @Override
    public String getRewardedInterstitialId(boolean z) {
        return z ? "ca-app-pub-3940256099942544/2247696110" : PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED_INTERSTITIAL);
    }
}
