/*
 * Delivers a billing result to the purchase update listener held by the broadcast manager's
 * receiver, always with a null purchase list; if no listener is set, it only logs a warning.
 */
package billing.client;

import billing.internal.BillingLogger;

public final class ListenerDispatcher implements Runnable {
  public final BillingClientImpl owner;
  public final BillingResult result;

  public ListenerDispatcher(BillingClientImpl owner, BillingResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    if (owner.broadcastManager.broadcastReceiver.purchaseUpdateListener != null) {
      owner.broadcastManager.broadcastReceiver.purchaseUpdateListener.onPurchasesUpdated(result, null);
    } else {
      BillingLogger.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
    }
  }
}
