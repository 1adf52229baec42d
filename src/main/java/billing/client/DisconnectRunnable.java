/*
 * Handles a lost service connection by resetting the billing client's state to 0, dropping its
 * service, logging a failure event and finishing the owner with SERVICE_DISCONNECTED.
 */
package billing.client;

import billing.events.BillingEvents;

/**
 * Runnable that disconnects/cleans up the connection
 */
public final class DisconnectRunnable implements Runnable {
  public final BillingConnection owner;

  public DisconnectRunnable(BillingConnection owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.billingClient.state = 0;
    owner.billingClient.service = null;
    owner.billingClient.eventLogger.logFailure(BillingEvents.createFailureEvent(24, 6, BillingResponseCode.SERVICE_DISCONNECTED));
    owner.finish(BillingResponseCode.SERVICE_DISCONNECTED);
  }
}
