/*
 * Behaves the same as AppLovinRevenueListener: each paid-revenue MaxAd is mapped by
 * AdRevenueMapper and logged to PremiumHelper analytics through the shared INSTANCE.
 */
package app.ads.applovin;

import com.zipoapps.premiumhelper.PremiumHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AppLovinRevenueTracker implements MaxAdRevenueListener {

    public static final AppLovinRevenueTracker INSTANCE = new AppLovinRevenueTracker();

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        PremiumHelper.Companion.getInstance().analytics.logAdRevenue(AdRevenueMapper.map(maxAd));
    }
}
