// Stand-in for AppLovin's MaxNativeAdView (type only).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
