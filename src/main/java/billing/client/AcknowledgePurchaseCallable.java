package billing.client;

import android.os.Bundle;

import com.android.billingclient.util.BillingHelper;
import com.android.vending.billing.IInAppBillingService;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Acknowledges one purchase token through the service and passes exactly one BillingResult into
 * the listener's deferred on every path, then returns null.
 */
public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final AcknowledgePurchaseParams params;
    public final ResultSink listener;

    @Override
    public final Object call() {
        Objects.requireNonNull(this.billingClient);
        Bundle bundle;
        try {
            IInAppBillingService service = this.billingClient.service;
            String packageName = this.billingClient.context.getPackageName();
            String purchaseToken = this.params.purchaseToken;
            String libraryVersion = this.billingClient.libraryVersion;
            Bundle extraParams = new Bundle();
            extraParams.putString("playBillingLibraryVersion", libraryVersion);
            // Any exception from the remote call, not only RemoteException, ends in the
            // acknowledge error result instead of propagating.
            bundle = service.acknowledgePurchase(9, packageName, purchaseToken, extraParams);
        } catch (Exception e) {
            billing.internal.BillingLogger.logException("BillingClient", "Error acknowledge purchase!", e);
            BillingResult errorResult = BillingResponseCode.acknowledgeError;
            this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(28, 3, errorResult));
            // The listener must be a DeferredResultSink; any other ResultSink fails this cast.
            kotlinx.coroutines.CompletableDeferred<BillingResult> deferred = ((DeferredResultSink) this.listener).deferred;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorResult, "it");
            deferred.complete(errorResult);
            return null;
        }

        // On success the code and message come from the returned bundle.
        int responseCode = BillingHelper.getResponseCodeFromBundle(bundle, "BillingClient");
        String debugMessage = BillingHelper.getDebugMessageFromBundle(bundle, "BillingClient");
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = responseCode;
        billingResult.debugMessage = debugMessage;
        kotlinx.coroutines.CompletableDeferred<BillingResult> deferred = ((DeferredResultSink) this.listener).deferred;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingResult, "it");
        deferred.complete(billingResult);
        return null;
    }

    public AcknowledgePurchaseCallable(BillingClientImpl billingClient, AcknowledgePurchaseParams params, ResultSink listener) {
        this.billingClient = billingClient;
        this.params = params;
        this.listener = listener;
    }
}
