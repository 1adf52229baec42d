package billing.client;

public final class PurchaseHistoryErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final PurchaseHistoryResponseListener listener;

    @Override
    public final void run() {
        // Logs the fatal error first, then reports it to the listener with a null record list, not
        // an empty one.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 11, BillingResponseCode.fatalError));
        this.listener.onPurchaseHistoryResponse(BillingResponseCode.fatalError, null);
    }

    public PurchaseHistoryErrorRunnable(BillingClientImpl billingClient, PurchaseHistoryResponseListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
