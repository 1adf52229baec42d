package billing.client;

/**
 * Listener handed to the broadcast receiver with the purchases listener.
 */
public interface BillingListener {
}
