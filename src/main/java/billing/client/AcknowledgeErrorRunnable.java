package billing.client;

public final class AcknowledgeErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final ResultSink listener;

    @Override
    public final void run() {
        // Logs the timeout, then hands that same result to the listener's deferred; the
        // listener must be a DeferredResultSink.
        BillingResult errorResult = BillingResponseCode.SERVICE_TIMEOUT;
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 3, errorResult));
        kotlinx.coroutines.CompletableDeferred<BillingResult> deferred = ((DeferredResultSink) this.listener).deferred;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorResult, "it");
        deferred.complete(errorResult);
    }

    public AcknowledgeErrorRunnable(BillingClientImpl billingClient, ResultSink listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
