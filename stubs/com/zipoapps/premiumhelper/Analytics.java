// Stand-in for the PremiumHelper library's analytics: user properties go to the preferences, events to the log.
package com.zipoapps.premiumhelper;

import android.os.Bundle;
import android.util.Log;

import com.zipoapps.ads.format.AdFormat;

import com.google.android.gms.ads.AdValue;

public class Analytics {
    private final Preferences preferences;

    public Analytics(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setProperty(String key, String value) {
        preferences.set(key, value);
    }

    public void logEvent(String name, Bundle params) {
        Log.i("PremiumHelper", name + " " + params);
    }

    public void logAdRevenue(Bundle revenue) {
        logEvent("paid_ad_impression", revenue);
    }

    public static void logAdImpression(Analytics analytics, AdFormat format, String source, int mask) {
        Bundle params = new Bundle();
        params.putString("ad_type", format.name());
        params.putString("source", source);
        analytics.logEvent("ad_impression", params);
    }

    public void trackPaidEvent(String adUnitId, AdValue adValue, String adapterClassName) {
        Bundle revenue = new Bundle();
        revenue.putString("adunitid", adUnitId);
        revenue.putString("network", adapterClassName);
        revenue.putDouble("value", adValue.getValueMicros() / 1000000.0);
        revenue.putString("currency", adValue.getCurrencyCode());
        revenue.putInt("precision", adValue.getPrecisionType());
        logAdRevenue(revenue);
    }
}
