package billing.client;

public final class BillingResultErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final ResultSink listener;

    @Override
    public final void run() {
        // Logs the fatal error, then hands that same result to the listener's deferred; the
        // listener must be a DeferredResultSink.
        BillingResult errorResult = BillingResponseCode.fatalError;
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 3, errorResult));
        kotlinx.coroutines.CompletableDeferred<BillingResult> deferred = ((DeferredResultSink) this.listener).deferred;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorResult, "it");
        deferred.complete(errorResult);
    }

    public BillingResultErrorRunnable(BillingClientImpl billingClient, ResultSink listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
