/*
 * Sends success events to the debug log and failures to the warning log, both under the
 * "BillingClient" tag.
 */
package billing.client;

import billing.internal.BillingLogger;

/**
 * Logs the client's billing events.
 */
public class EventLogger {
    public void logSuccess(String event) {
        BillingLogger.logDebug("BillingClient", event);
    }

    public void logFailure(String event) {
        BillingLogger.logWarning("BillingClient", event);
    }
}
