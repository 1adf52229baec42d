package billing.client;

public final class ConsumeErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final SkuDetailsListener listener;

    @Override
    public final void run() {
        // Logs the fatal error first, then passes it to the listener with null in place of any
        // result.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 8, BillingResponseCode.fatalError));
        this.listener.onSkuDetailsResponse(BillingResponseCode.fatalError, null);
    }

    public ConsumeErrorRunnable(BillingClientImpl billingClient, SkuDetailsListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
