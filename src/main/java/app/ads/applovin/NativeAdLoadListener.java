/*
 * Turns the SDK's native ad events into calls on an AdCallback and resumes a coroutine waiting for
 * the load result. On a load, the ad goes with its loader to the NativeAdBinder, then the callback
 * is notified, then the continuation receives Success. On failure, the callback receives an
 * AdLoadError and the continuation receives Failure.
 */
package app.ads.applovin;

import com.zipoapps.ads.AdCallback;
import com.zipoapps.ads.AdLoadError;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zipoapps.premiumhelper.util.PHResult;

import java.util.Objects;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Maps AppLovin native ad events to the ad callback and the waiting continuation.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final NativeAdBinder binder;

    public final MaxNativeAdLoader loader;

    public final AdCallback callback;

    public final CancellableContinuation<PHResult<Unit>> continuation;

    public NativeAdLoadListener(NativeAdBinder binder, MaxNativeAdLoader loader, AdCallback callback, CancellableContinuation<? super PHResult<Unit>> continuation) {
        this.binder = binder;
        this.loader = loader;
        this.callback = callback;
        // The continuation is only ever resumed with PHResult<Unit>, so narrowing the wildcard type
        // is enough here.
        this.continuation = (CancellableContinuation<PHResult<Unit>>) (CancellableContinuation) continuation;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        this.binder.bind(this.loader, maxAd);
        this.callback.onAdLoaded();
        // isActive skips resuming once the waiting coroutine is cancelled or already resumed, so a
        // late event can't resume it a second time.
        if (continuation.isActive()) {
            continuation.resumeWith(new PHResult.Success<>(Unit.INSTANCE));
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Objects.requireNonNull(this.binder);
        String message = error != null ? error.getMessage() : null;
        // A null error maps to code -1 and an empty message, e.g. AdLoadError(-1, "", "", null).
        this.callback.onAdFailedToLoad(new AdLoadError(error != null ? error.getCode() : -1, message == null ? "" : message, "", null));
        if (continuation.isActive()) {
            // The cause carries the SDK message, which is null when the error itself is null.
            Throwable cause = new IllegalStateException(error != null ? error.getMessage() : null);
            continuation.resumeWith(new PHResult.Failure(cause));
        }
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        Objects.requireNonNull(this.binder);
        this.callback.onAdClicked();
    }

    @Override
    public void onNativeAdExpired(MaxAd maxAd) {
        // On expiry the code only null-checks the binder. It does not touch the callback or the
        // continuation.
        Objects.requireNonNull(this.binder);
    }
}
