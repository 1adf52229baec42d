package billing.client;

/**
 * Listener kept with a buy-intent request.
 */
public interface BuyIntentListener {
}
