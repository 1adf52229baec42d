/*
 * Reports a service timeout for a purchases request by logging a failure event and then telling
 * the update listener.
 */
package billing.client;

import com.android.billingclient.util.ImmutableLists;

public final class PurchasesErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final PurchasesUpdateListener listener;

    @Override
    public final void run() {
        // Logs the timeout before notifying the listener with that same error result.
        this.billingClient.eventLogger.logFailure(billing.events.BillingEvents.createFailureEvent(24, 9, BillingResponseCode.SERVICE_TIMEOUT));
        // The shared empty list is passed rather than null, so listeners that reject a null list,
        // such as DeferredPurchasesUpdateListener, still accept it.
        this.listener.onPurchasesUpdated(BillingResponseCode.SERVICE_TIMEOUT, ImmutableLists.EMPTY);
    }

    public PurchasesErrorRunnable(BillingClientImpl billingClient, PurchasesUpdateListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
