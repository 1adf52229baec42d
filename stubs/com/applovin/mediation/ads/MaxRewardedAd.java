// Stand-in for AppLovin's MaxRewardedAd (type only).
package com.applovin.mediation.ads;

public class MaxRewardedAd {
}
