/*
 * Acknowledges a purchase token through the billing service on the calling thread and reports the
 * outcome by completing the deferred held by the listener, then returns null. If the call fails,
 * the failure is logged and the listener gets the acknowledgeError result. If it succeeds, the
 * response code and debug message are read out of the returned bundle.
 */
package billing.client;

import android.os.Bundle;

import com.android.billingclient.util.BillingHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final AcknowledgePurchaseParams params;
    public final ResultSink listener;

    @Override
    public final Object call() {
        // Throws NullPointerException when no client was given, before any service call is made.
        Objects.requireNonNull(this.billingClient);
        Bundle bundle;
        try {
            String packageName = this.billingClient.context.getPackageName();
            Bundle extraParams = new Bundle();
            extraParams.putString("playBillingLibraryVersion", this.billingClient.libraryVersion);
            bundle = this.billingClient.service.acknowledgePurchase(9, packageName, this.params.purchaseToken, extraParams);
        } catch (Exception e) {
            billing.internal.BillingLogger.logException("BillingClient", "Error acknowledge purchase!", e);
            // Any exception from the package lookup, the bundle setup or the remote call lands
            // here, and the failure event is logged before the listener is completed.
            this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(28, 3, BillingResponseCode.acknowledgeError));
            ((DeferredResultSink) this.listener).deferred.complete(BillingResponseCode.acknowledgeError);
            return null;
        }

        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = BillingHelper.getResponseCodeFromBundle(bundle, "BillingClient");
        billingResult.debugMessage = BillingHelper.getDebugMessageFromBundle(bundle, "BillingClient");
        ((DeferredResultSink) this.listener).deferred.complete(billingResult);
        return null;
    }

    public AcknowledgePurchaseCallable(BillingClientImpl billingClient, AcknowledgePurchaseParams params, ResultSink listener) {
        this.billingClient = billingClient;
        this.params = params;
        this.listener = listener;
    }
}
