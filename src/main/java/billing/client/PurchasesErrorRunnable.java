package billing.client;

import com.android.billingclient.util.ImmutableLists;

public final class PurchasesErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final PurchasesUpdateListener listener;

    @Override
    public final void run() {
        // Logs the fatal error before notifying the listener with that same error result.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 9, BillingResponseCode.fatalError));
        this.listener.onPurchasesUpdated(BillingResponseCode.fatalError, ImmutableLists.EMPTY);
    }

    public PurchasesErrorRunnable(BillingClientImpl billingClient, PurchasesUpdateListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
