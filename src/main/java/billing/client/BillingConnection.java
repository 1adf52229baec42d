package billing.client;

/**
 * One attempt to connect the client to the billing service; finish hands its outcome to the setup listener.
 */
public class BillingConnection {
    public final Object lock = new Object();
    public boolean closed;
    public final BillingClientImpl billingClient;
    public final BillingSetupListener listener;

    public BillingConnection(BillingClientImpl billingClient, BillingSetupListener listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }

    public void finish(BillingResult result) {
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingSetupFinished(result);
            }
        }
    }
}
