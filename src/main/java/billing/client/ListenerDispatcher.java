package billing.client;

import billing.internal.BillingLogger;

import java.util.Objects;

public final class ListenerDispatcher implements Runnable {
  public final BillingClientImpl owner;
  public final BillingResult result;

  public ListenerDispatcher(BillingClientImpl owner, BillingResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    BillingClientImpl owner = this.owner;
    BillingResult result = this.result;
    if (owner.broadcastManager.broadcastReceiver.purchaseUpdateListener != null) {
      // Only the result is delivered, and the purchase list is always null.
      owner.broadcastManager.broadcastReceiver.purchaseUpdateListener.onPurchasesUpdated(result, null);
    } else {
      Objects.requireNonNull(owner.broadcastManager.broadcastReceiver);
      // With no listener set, the result is dropped and only a warning is logged.
      BillingLogger.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
    }
  }
}
