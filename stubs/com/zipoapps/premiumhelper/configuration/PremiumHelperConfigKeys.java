// Stand-in for the PremiumHelper library's configuration keys.
package com.zipoapps.premiumhelper.configuration;

import com.zipoapps.premiumhelper.ui.rate.RateDialogMode;

public final class PremiumHelperConfigKeys {
    public enum AdsProvider { ADMOB, APPLOVIN }
    public enum DialogType { THUMBSUP, STARS, SMILES }
    public enum SessionType { SESSION, GLOBAL }

    /** A key with the value it has when nothing was stored under it. */
    public static final class Param<T> {
        public final String key;
        public final T defaultValue;

        public Param(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    public static final Param<AdsProvider> ADS_PROVIDER = new Param<>("ads_provider", AdsProvider.ADMOB);
    public static final Param<DialogType> RATE_DIALOG_TYPE = new Param<>("rate_us_type", DialogType.THUMBSUP);
    public static final Param<RateDialogMode.Mode> RATE_DIALOG_MODE = new Param<>("rate_us_mode", RateDialogMode.Mode.NONE);
    public static final Param<String> SUPPORT_EMAIL = new Param<>("support_email", "");
    public static final Param<String> SUPPORT_EMAIL_VIP = new Param<>("support_email_vip", "");
    public static final Param<String> AD_UNIT_BANNER = new Param<>("ad_unit_admob_banner", "");
    public static final Param<String> AD_UNIT_INTERSTITIAL = new Param<>("ad_unit_admob_interstitial", "");
    public static final Param<String> AD_UNIT_NATIVE = new Param<>("ad_unit_admob_native", "");
    public static final Param<String> AD_UNIT_REWARDED = new Param<>("ad_unit_admob_rewarded", "");
    public static final Param<String> AD_UNIT_REWARDED_INTERSTITIAL = new Param<>("ad_unit_admob_rewarded_interstitial", "");
    public static final Param<String> AD_UNIT_APP_OPEN = new Param<>("ad_unit_admob_app_open", "");
    public static final Param<String> AD_UNIT_EXIT_BANNER = new Param<>("ad_unit_admob_banner_exit", "");
    public static final Param<String> AD_UNIT_EXIT_NATIVE = new Param<>("ad_unit_admob_native_exit", "");
    public static final Param<String> AD_UNIT_APPLOVIN_MREC = new Param<>("ad_unit_applovin_mrec", "");
    public static final Param<Long> INTERSTITIAL_LAUNCH_COUNT = new Param<>("interstitial_capping_launch_count", 0L);
    public static final Param<SessionType> INTERSTITIAL_SESSION_TYPE = new Param<>("interstitial_capping_type", SessionType.SESSION);
    public static final Param<Long> RATE_DIALOG_LAUNCH_COUNT = new Param<>("rate_us_launch_count", 0L);
    public static final Param<SessionType> RATE_DIALOG_SESSION_TYPE = new Param<>("rate_us_session_type", SessionType.SESSION);
    public static final Param<Boolean> NO_RETRY_TEMPLATE_ENABLED = new Param<>("no_retry_template_enabled", false);
    public static final Param<String> MAIN_SKU = new Param<>("main_sku", "");
    public static final Param<String> TERMS_URL = new Param<>("terms_url", "");
    public static final Param<String> PRIVACY_URL = new Param<>("privacy_url", "");
    public static final Param<Boolean> AD_RELAUNCH_ENABLED = new Param<>("ad_relaunch_enabled", false);
    public static final Param<String> ONETIME_SKU = new Param<>("onetime_sku", "");
    public static final Param<String> ONETIME_STRIKETHROUGH_SKU = new Param<>("onetime_strikethrough_sku", "");
    public static final Param<Boolean> SHOW_AD_ON_APP_EXIT = new Param<>("show_ad_on_app_exit", false);
}
