/*
 * Callbacks for the end of billing setup and for losing the service connection.
 */
package billing.client;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
