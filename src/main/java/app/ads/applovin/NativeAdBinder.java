package app.ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Receives a loaded native ad together with its loader.
 */
public abstract class NativeAdBinder {

    /**
     * Called when a native ad has been loaded.
     *
     * @param loader The loader that loaded the ad
     * @param ad The loaded ad
     */
    public abstract void bind(MaxNativeAdLoader loader, MaxAd ad);
}
