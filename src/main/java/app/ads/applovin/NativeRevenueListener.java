/*
 * On each paid-revenue event for a native ad, maps the MaxAd through AdRevenueMapper and logs the
 * revenue to PremiumHelper analytics. The AdCallback is stored but only null-checked, never
 * called.
 */
package app.ads.applovin;

import com.zipoapps.ads.AdCallback;
import com.zipoapps.ads.format.AdFormat;
import com.zipoapps.premiumhelper.Analytics;
import com.zipoapps.premiumhelper.PremiumHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.Objects;

/**
 * Wraps the listener to handle analytics.
 */
public final class NativeRevenueListener implements MaxAdRevenueListener {

    public final boolean reportEnabled;

    public final AdCallback listener;

    public NativeRevenueListener(boolean reportEnabled, AdCallback listener) {
        this.reportEnabled = reportEnabled;
        this.listener = listener;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // A native impression is logged only when reportEnabled is false, and it is logged before
        // the revenue entry.
        if (!reportEnabled) {
            Analytics.logAdImpression(PremiumHelper.Companion.getInstance().analytics, AdFormat.NATIVE, null, 2);
        }

        PremiumHelper.Companion.getInstance().analytics.logAdRevenue(AdRevenueMapper.map(maxAd));
        Objects.requireNonNull(listener);
    }
}
