/*
 * Configures this app's process on startup: it installs MultiDex when the VM lacks native support,
 * gives WebView a per-process data directory, forces dark mode, and then builds and starts the
 * PremiumHelper ads and premium library. Ad unit ids from string resources go into an
 * AdManagerConfiguration, whose values are copied into a PremiumHelperConfiguration.Builder along
 * with rate-dialog, layout, SKU and URL settings. The builder is then checked against the rules
 * the library needs, frozen into a PremiumHelperConfiguration, and used to create the single
 * PremiumHelper instance. The order matters: every check runs before the instance exists, so a bad
 * configuration throws during onCreate and no helper is started.
 */
package dj.mixer.musicplayer.virtualdj.Ads.ads;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfigKeys;
import premium.rate.RateBarDialogStyle;
import com.zipoapps.premiumhelper.ui.rate.RateDialogMode;
import premium.rate.SupportEmailContainer;

import kotlin.text.StringsKt;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import dj.mixer.musicplayer.virtualdj.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Objects;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        Context context = this.getApplicationContext();
        Log.i("MultiDex", "Installing application");
        // On a VM with built-in multidex support the manual install is skipped; otherwise the
        // secondary dex files are installed before super.onCreate and every later step.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = context.getApplicationInfo();
                } catch (RuntimeException exception) {
                    // A Context that cannot supply ApplicationInfo is logged, not rethrown;
                    // applicationInfo stays null and the branch below skips patching.
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", exception);
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    // Uses the APK path (sourceDir) and the app's data directory, with
                    // "secondary-dexes" as the folder name.
                    MultiDex.doInstallation(context, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                    Log.i("MultiDex", "install done");
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown unchecked, so application startup stops
                // here instead of running without the secondary dex files.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            // Android requires each process that uses WebView to have its own data directory, so
            // any process other than the main one (named after the package) gets its process name
            // as a suffix.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // A VmPolicy built with no detect calls replaces the current VM policy with one that
        // checks nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Force night mode and reapply it to every live delegate
        // Only reapplies when the mode actually changes. Delegates are held weakly, so ones whose
        // activity has been collected return null and are skipped.
        if (AppCompatDelegate.sDefaultNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.sDefaultNightMode = AppCompatDelegate.MODE_NIGHT_YES;
            // The delegate list is shared with activity registration, so the loop holds the same
            // lock while iterating.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                for (WeakReference<AppCompatDelegate> reference : AppCompatDelegate.sActivityDelegates) {
                    AppCompatDelegate delegate = reference.get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }
            }
        }

        // The banner id is reused for the exit banner and the native id for the exit native ad.
        AdManagerConfiguration admConfig = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.ads_banner_id))
                .interstitialAd(getString(R.string.ads_interstitial_id))
                .rewardedAd(getString(R.string.ads_rewarded_id))
                .nativeAd(getString(R.string.ads_native_id))
                .exitBannerAd(getString(R.string.ads_banner_id))
                .exitNativeAd(getString(R.string.ads_native_id))
                .build();

        PremiumHelperConfiguration.Builder builder = new PremiumHelperConfiguration.Builder(false);
        // Ads are served through AdMob; the APPLOVIN check during validation therefore does not
        // apply.
        builder.setConfigValue(PremiumHelperConfigKeys.ADS_PROVIDER, PremiumHelperConfigKeys.AdsProvider.ADMOB);

        // Rate dialog
        Integer mainButtonColor = R.color.ph_cta_color;
        if (mainButtonColor == null) {
            throw new IllegalStateException("Main button color is mandatory");
        }
        // Unboxes the colour resource id; the rate bar style below takes a primitive int.
        int mainColor = mainButtonColor;
        SupportEmailContainer supportEmails = null;
        // Only the main colour is given; the six other style slots stay null.
        RateBarDialogStyle dialogStyle = new RateBarDialogStyle(mainColor, null, null, null, null, null, null);
        PremiumHelperConfigKeys.DialogType dialogType = PremiumHelperConfigKeys.DialogType.THUMBSUP;
        RateDialogMode.Mode dialogMode = RateDialogMode.Mode.VALIDATE_INTENT;
        String supportEmail = getString(R.string.support_email);
        String supportEmailVip = getString(R.string.vip_support_email);
        // Support e-mails are only required for dialog types other than THUMBSUP
        if (dialogType != PremiumHelperConfigKeys.DialogType.THUMBSUP) {
            if (StringsKt.isBlank(supportEmail) || StringsKt.isBlank(supportEmailVip)) {
                throw new IllegalStateException("Support emails are mandatory when rate type is : " + dialogType.name());
            }
            supportEmails = new SupportEmailContainer(supportEmail, supportEmailVip);
        }
        // The enum's name() is stored, so the map holds a string such as "THUMBSUP"; the
        // validation below only checks that it is non-empty.
        builder.configMap.put(PremiumHelperConfigKeys.RATE_DIALOG_TYPE.key, dialogType.name());
        builder.rateBarDialogStyle = dialogStyle;
        builder.configMap.put(PremiumHelperConfigKeys.RATE_DIALOG_MODE.key, dialogMode.name());
        if (supportEmails != null) {
            builder.setConfigValue(PremiumHelperConfigKeys.SUPPORT_EMAIL, supportEmails.supportEmail);
            builder.setConfigValue(PremiumHelperConfigKeys.SUPPORT_EMAIL_VIP, supportEmails.vipSupportEmail);
        }

        // Each layout array holds one entry, which satisfies the length-zero checks during
        // validation.
        builder.startLikeProActivityLayout = new int[]{R.layout.activity_start_like_pro_x_to_close};
        builder.relaunchPremiumActivityLayout = new int[]{R.layout.activity_relaunch_premium};
        builder.relaunchOneTimeActivityLayout = new int[]{R.layout.activity_relaunch_one_time};
        builder.mainActivityClass = Main_Activity.class;

        // Ad units
        String banner = admConfig.getBanner();
        // A missing banner id is stored as "" rather than null; validation accepts an empty banner
        // only when an interstitial id is present.
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_BANNER.key, banner == null ? "" : banner);
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL.key, admConfig.getInterstitial());
        String nativeAd = admConfig.getNative();
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_NATIVE.key, nativeAd == null ? "" : nativeAd);
        String rewarded = admConfig.getRewarded();
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_REWARDED.key, rewarded == null ? "" : rewarded);
        String exitBanner = admConfig.getExit_banner();
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_EXIT_BANNER.key, exitBanner == null ? "" : exitBanner);
        String exitNative = admConfig.getExit_native();
        builder.configMap.put(PremiumHelperConfigKeys.AD_UNIT_EXIT_NATIVE.key, exitNative == null ? "" : exitNative);
        // Test device ids, when the ad config has any, are passed on as a String array in the
        // builder's extras.
        Collection testAdvertisingIds = admConfig.getTestAdvertisingIds();
        if (testAdvertisingIds != null) {
            builder.extras.putStringArray("test_advertising_ids", (String[]) testAdvertisingIds.toArray(new String[0]));
        }
        builder.useTestAds = false;

        PremiumHelperConfigKeys.SessionType sessionType = PremiumHelperConfigKeys.SessionType.SESSION;
        // Launch counts of 20 (interstitial) and 120 (rate dialog) are stored, both with the
        // SESSION session type.
        builder.setConfigValue(PremiumHelperConfigKeys.INTERSTITIAL_LAUNCH_COUNT, 20L);
        builder.setConfigValue(PremiumHelperConfigKeys.INTERSTITIAL_SESSION_TYPE, sessionType);
        builder.setConfigValue(PremiumHelperConfigKeys.RATE_DIALOG_LAUNCH_COUNT, 120L);
        builder.setConfigValue(PremiumHelperConfigKeys.RATE_DIALOG_SESSION_TYPE, sessionType);
        builder.setConfigValue(PremiumHelperConfigKeys.NO_RETRY_TEMPLATE_ENABLED, Boolean.TRUE);
        builder.configMap.put(PremiumHelperConfigKeys.MAIN_SKU.key, getString(R.string.default_sku));
        builder.configMap.put(PremiumHelperConfigKeys.TERMS_URL.key, getString(R.string.terms_and_conditions_url));
        builder.configMap.put(PremiumHelperConfigKeys.PRIVACY_URL.key, getString(R.string.privacy_policy_url));
        // Stored as the string "true", since configMap holds string values.
        builder.configMap.put(PremiumHelperConfigKeys.AD_RELAUNCH_ENABLED.key, String.valueOf(true));

        // Validate the configuration
        if (builder.mainActivityClass == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }
        boolean skipLayoutCheck = builder.skipLayoutCheck;
        // The layout checks are bypassed entirely when skipLayoutCheck is set on the builder.
        if (!skipLayoutCheck && builder.startLikeProActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }
        if (!skipLayoutCheck && builder.relaunchPremiumActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }
        if (!skipLayoutCheck && builder.relaunchOneTimeActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }
        String mainSku = builder.configMap.get(PremiumHelperConfigKeys.MAIN_SKU.key);
        // An empty main SKU fails just like a missing one.
        if (mainSku == null || mainSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }
        String oneTimeSku = builder.configMap.get(PremiumHelperConfigKeys.ONETIME_SKU.key);
        String strikethroughSku = builder.configMap.get(PremiumHelperConfigKeys.ONETIME_STRIKETHROUGH_SKU.key);
        // The one-time keys are never set in this method, so they pass while unset; a key set to
        // an empty string is rejected.
        if ((oneTimeSku != null && oneTimeSku.length() == 0)
                || (strikethroughSku != null && strikethroughSku.length() == 0)) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        oneTimeSku = builder.configMap.get(PremiumHelperConfigKeys.ONETIME_SKU.key);
        // Setting a one-time SKU also requires a strikethrough SKU, e.g. ONETIME_SKU set with no
        // strikethrough entry throws.
        if (oneTimeSku != null && oneTimeSku.length() > 0) {
            strikethroughSku = builder.configMap.get(PremiumHelperConfigKeys.ONETIME_STRIKETHROUGH_SKU.key);
            if (strikethroughSku == null || strikethroughSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
            }
        }
        if (!builder.skipLayoutCheck && builder.configMap.get(PremiumHelperConfigKeys.ONETIME_SKU.key) != null
                && builder.relaunchOneTimeActivityLayout.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
        }
        String bannerUnit = builder.configMap.get(PremiumHelperConfigKeys.AD_UNIT_BANNER.key);
        // At least one of banner and interstitial must be non-empty: banner "" with interstitial
        // "" throws, while banner "" with a non-empty interstitial passes.
        if (bannerUnit == null || bannerUnit.length() == 0) {
            String interstitialUnit = builder.configMap.get(PremiumHelperConfigKeys.AD_UNIT_INTERSTITIAL.key);
            if (interstitialUnit == null || interstitialUnit.length() == 0) {
                throw new IllegalArgumentException("Please provide ads configuration.");
            }
        }
        String termsUrl = builder.configMap.get(PremiumHelperConfigKeys.TERMS_URL.key);
        if (termsUrl == null || termsUrl.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
        }
        String privacyUrl = builder.configMap.get(PremiumHelperConfigKeys.PRIVACY_URL.key);
        if (privacyUrl == null || privacyUrl.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
        }
        String rateDialogType = builder.configMap.get(PremiumHelperConfigKeys.RATE_DIALOG_TYPE.key);
        if (rateDialogType == null || rateDialogType.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
        }
        // Only an AppLovin provider requires an MREC unit id.
        if (Objects.equals(builder.configMap.get(PremiumHelperConfigKeys.ADS_PROVIDER.key), "APPLOVIN")) {
            String mrecUnit = builder.configMap.get(PremiumHelperConfigKeys.AD_UNIT_APPLOVIN_MREC.key);
            if (mrecUnit == null || mrecUnit.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
            }
        }

        // Copies every builder field into the configuration handed to PremiumHelper; later changes
        // to the builder are not part of this call.
        PremiumHelperConfiguration configuration = new PremiumHelperConfiguration(
                builder.mainActivityClass,
                builder.fallbackActivityClass,
                builder.pushMessageListener,
                builder.themeResId,
                builder.startLikeProActivityLayout,
                builder.startLikeProTextNoTrial,
                builder.startLikeProTextTrial,
                builder.relaunchPremiumActivityLayout,
                builder.relaunchOneTimeActivityLayout,
                builder.debugMode,
                builder.useTestAds,
                builder.skipLayoutCheck,
                builder.rateBarDialogStyle,
                builder.extras,
                builder.configMap);

        // Create the PremiumHelper singleton once
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        // Double-checked locking: the unlocked test skips the lock once an instance exists, and
        // the second test inside the lock stops two racing threads from both creating one.
        if (PremiumHelper.instance == null) {
            synchronized (companion) {
                if (PremiumHelper.instance == null) {
                    StartupPerformanceTracker tracker = StartupPerformanceTracker.instance;
                    // Creates and publishes the startup tracker when none exists, so the start
                    // timestamp below has somewhere to go.
                    if (tracker == null) {
                        tracker = new StartupPerformanceTracker(null);
                        StartupPerformanceTracker.instance = tracker;
                    }
                    StartupPerformanceTracker.StartupData startupData = tracker.startupData;
                    if (startupData != null) {
                        // The timestamp is taken just before the PremiumHelper constructor runs,
                        // marking when helper startup began.
                        startupData.setPhStartTimestamp(System.currentTimeMillis());
                    }
                    // The new helper is stored in instance first, then the same object is passed
                    // to initialize.
                    PremiumHelper.initialize(PremiumHelper.instance = new PremiumHelper(this, configuration, null));
                }
            }
        }
    }
}
