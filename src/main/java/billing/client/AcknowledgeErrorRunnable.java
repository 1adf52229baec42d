package billing.client;

public final class AcknowledgeErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final ResultSink listener;

    @Override
    public final void run() {
        // Logs the timeout, then hands that same result to the listener's deferred; the
        // listener must be a DeferredResultSink.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 3, BillingResponseCode.SERVICE_TIMEOUT));
        ((DeferredResultSink) this.listener).deferred.complete(BillingResponseCode.SERVICE_TIMEOUT);
    }

    public AcknowledgeErrorRunnable(BillingClientImpl billingClient, ResultSink listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
