package app.ads.applovin;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

/**
 * Turns a paid AppLovin ad into the revenue event the analytics log: AppLovin reports revenue in US dollars.
 */
public final class AdRevenueMapper {
    public static Bundle map(MaxAd ad) {
        Bundle revenue = new Bundle();
        revenue.putString("adunitid", ad.getAdUnitId());
        revenue.putString("network", ad.getNetworkName());
        revenue.putDouble("value", ad.getRevenue());
        revenue.putString("currency", "USD");
        return revenue;
    }
}
