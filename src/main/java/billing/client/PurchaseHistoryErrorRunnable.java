package billing.client;

public final class PurchaseHistoryErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final PurchaseHistoryResponseListener listener;

    @Override
    public final void run() {
        // Logs the timeout first, then reports it to the listener with a null record list, not
        // an empty one.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 11, BillingResponseCode.SERVICE_TIMEOUT));
        this.listener.onPurchaseHistoryResponse(BillingResponseCode.SERVICE_TIMEOUT, null);
    }

    public PurchaseHistoryErrorRunnable(BillingClientImpl billingClient, PurchaseHistoryResponseListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
