/*
 * Supplies the ad unit ID for each ad format by reading that format's key from the PremiumHelper
 * configuration. Every getter follows one pattern: fetch the configured string, turn an empty
 * value into null, then turn null back into "". The net result is the configured string itself,
 * with an empty value returned as "". None of the getters reads testAds, so the same IDs come back
 * whether or not test ads are requested.
 */
package app.ads.applovin;

import com.zipoapps.ads.applovin.AdUnitIdProvider;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

public final class AppLovinSettings extends AdUnitIdProvider {

    @Override
    public String getBannerAdUnitId(boolean testAds) {
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_BANNER);
        // length() is called without a null check, so this relies on configuration.get returning a
        // non-null string for the key.
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        // Because of this branch a caller never receives null from this getter. An unset ID
        // reaches it as "".
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getInterstitialAdUnitId(boolean testAds) {
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getNativeAdUnitId(boolean testAds) {
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_NATIVE);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getRewardedAdUnitId(boolean testAds) {
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getBannerMrecAdUnitId(boolean testAds) {
        // MREC reads AD_UNIT_APPLOVIN_MREC, a key of its own rather than the banner key, so the
        // two placements can be configured separately.
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_APPLOVIN_MREC);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getExitBannerAdUnitId(boolean testAds) {
        // The exit-screen getters read AD_UNIT_EXIT_BANNER and AD_UNIT_EXIT_NATIVE. These are
        // separate from the regular banner and native keys, so an empty exit key yields "" even
        // when the regular ID is set.
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_EXIT_BANNER);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }

    @Override
    public String getExitNativeAdUnitId(boolean testAds) {
        String unitId = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_EXIT_NATIVE);
        if (unitId.length() <= 0) {
            unitId = null;
        }
        String result = unitId;
        if (unitId == null) {
            result = "";
        }
        return result;
    }
}
