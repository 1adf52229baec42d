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
    BillingConnection owner = this.owner;
    // State and service are cleared before the failure event is logged and finish is called.
    owner.billingClient.state = 0;
    owner.billingClient.service = null;
    EventLogger eventLogger = owner.billingClient.eventLogger;
    BillingResult disconnected = BillingResponseCode.SERVICE_DISCONNECTED;
    // Every disconnect is reported as SERVICE_DISCONNECTED.
    eventLogger.logFailure(BillingEvents.createFailureEvent(24, 6, disconnected));
    owner.finish(disconnected);
  }
}
