package app.ads.applovin;

import com.zipoapps.ads.applovin.AdUnitIdProvider;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;

/**
 * Ad unit IDs come from remote configuration; the boolean argument is ignored by every getter.
 */
public final class AppLovinSettings extends AdUnitIdProvider {

    @Override
    public String getBannerAdUnitId(boolean flag) {
        // The value must be a String: anything else throws ClassCastException, and null throws on
        // the length check.
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_BANNER);
        String unitId = (String) value;
        // An empty ID becomes null and is then turned back into "", so callers always get a
        // non-null String.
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
    public String getInterstitialAdUnitId(boolean flag) {
        // Same rule as the banner ID: a non-String value throws, and an empty value comes back as
        // "".
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL);
        String unitId = (String) value;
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
    public String getNativeAdUnitId(boolean flag) {
        // Same rule as the banner ID: a non-String value throws, and an empty value comes back as
        // "".
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_NATIVE);
        String unitId = (String) value;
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
    public String getRewardedAdUnitId(boolean flag) {
        // Same rule as the banner ID: a non-String value throws, and an empty value comes back as
        // "".
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_REWARDED);
        String unitId = (String) value;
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
    public String getBannerMrecAdUnitId(boolean flag) {
        // Same rule as the banner ID, read from the MREC key.
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_APPLOVIN_MREC);
        String unitId = (String) value;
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
    public String getExitBannerAdUnitId(boolean flag) {
        // Same rule as the banner ID, read from the exit banner key.
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_EXIT_BANNER);
        String unitId = (String) value;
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
    public String getExitNativeAdUnitId(boolean flag) {
        // Same rule as the banner ID, read from the exit native key.
        Object value = PremiumHelper.Companion.getInstance().configuration.get(PremiumHelperConfigKeys.AD_UNIT_EXIT_NATIVE);
        String unitId = (String) value;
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
