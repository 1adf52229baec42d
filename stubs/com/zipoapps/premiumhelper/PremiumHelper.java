// Stand-in for the PremiumHelper library's singleton: never premium, shows no ad and sells nothing.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import com.zipoapps.premiumhelper.ui.rate.RateFlow;

public class PremiumHelper {
    public static final Companion Companion = new Companion();
    public static volatile PremiumHelper instance;

    public final Configuration configuration;
    public final Preferences preferences;
    public final Analytics analytics;
    public final RateFlow rateHelper;
    public final AdManager adManager = new AdManager();
    public boolean ignoreNextAppStart;
    /** The source of the last premium offering asked for, or null. */
    public String offeringSource;

    public PremiumHelper(Application application, PremiumHelperConfiguration appConfig, Object marker) {
        this.configuration = new Configuration(appConfig);
        this.preferences = new Preferences(application);
        this.analytics = new Analytics(preferences);
        this.rateHelper = new RateFlow(configuration, preferences);
    }

    public static void initialize(PremiumHelper helper) {
    }

    public boolean isPremium() {
        return false;
    }

    public boolean isPersonalizedAdsAvailable() {
        return false;
    }

    public void ignoreNextAppStart() {
        ignoreNextAppStart = true;
    }

    /** Rate action: opens the app's store page. */
    public void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** No ad is ever loaded, so nothing is shown. */
    public void showInterstitialAd(Activity activity, Object callback) {
    }

    /** No billing: the offering screen cannot sell anything. */
    public void showPremiumOffering(Activity activity, String source, int theme) {
        offeringSource = source;
    }

    public static final class Companion {
        public PremiumHelper getInstance() {
            return instance;
        }
    }

    public static final class AdManager {
        /** No exit ad: the app may close. */
        public boolean onMainActivityBackPressed(Activity activity) {
            return true;
        }
    }
}
