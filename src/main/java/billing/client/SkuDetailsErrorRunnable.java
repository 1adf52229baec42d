package billing.client;

public final class SkuDetailsErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final SkuDetailsListener listener;

    @Override
    public final void run() {
        // Logs the timeout first, then passes it to the listener with null in place of any
        // result.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 8, BillingResponseCode.SERVICE_TIMEOUT));
        this.listener.onSkuDetailsResponse(BillingResponseCode.SERVICE_TIMEOUT, null);
    }

    public SkuDetailsErrorRunnable(BillingClientImpl billingClient, SkuDetailsListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
