/*
 * Holds a native ad together with the loader that produced it as an immutable pair. Two wrappers
 * are equal exactly when both their loaders and their ads compare equal.
 */
package app.ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper for storing the ad and its loader.
 */
public final class AppLovinNativeAdWrapper {

    public final MaxNativeAdLoader adLoader;

    public final MaxAd nativeAd;

    public AppLovinNativeAdWrapper(MaxNativeAdLoader adLoader, MaxAd nativeAd) {
        this.adLoader = adLoader;
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean equals(Object object) {
        AppLovinNativeAdWrapper other;
        if (this == object) {
            return true;
        }
        else if(!(object instanceof AppLovinNativeAdWrapper))  {
            return false;
        }
        other = (AppLovinNativeAdWrapper) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so null
        // fields don't throw here.
        if (!Intrinsics.areEqual(this.adLoader, other.adLoader)) {
            return false;
        }
        else if(!Intrinsics.areEqual(this.nativeAd, other.nativeAd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on both fields directly, so both must be non-null;
        // e.g. a loader hash of 7 and an ad hash of 3 give 7*31+3 = 220.
        int result = this.adLoader.hashCode();
        result = result * 31 + this.nativeAd.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AppLovinNativeAdWrapper(adLoader=").append(this.adLoader).append(", nativeAd=").append(this.nativeAd).append(')').toString();
    }
}
