package billing.events;

import billing.client.BillingResult;

/**
 * Builds the events the billing client logs: an operation that succeeded, or one that failed with a
 * reason and a result.
 */
public final class BillingEvents {
    public static String createSuccessEvent(int operation) {
        return "success: operation " + operation;
    }

    public static String createFailureEvent(int reason, int operation, BillingResult result) {
        return "failure: reason " + reason + ", operation " + operation + ", " + result;
    }
}
