package billing.client;

/**
 * The purchase to acknowledge.
 */
public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
