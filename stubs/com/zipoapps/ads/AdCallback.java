// Stand-in for the ads library's ad listener.
package com.zipoapps.ads;

public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdClicked() {
    }
}
