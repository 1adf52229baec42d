/*
 * Holds preset BillingResult constants, each a single shared instance built by of when the class
 * loads.
 */
package billing.client;

/**
 * The fixed results the client reports.
 */
public final class BillingResponseCode {
    /**
     * OK carries an empty debug message, unlike the error results.
     */
    public static final BillingResult OK = of(0, "");
    public static final BillingResult BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    /** Reported when an operation times out. */
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult acknowledgeError = of(6, "Error acknowledging purchase.");

    private static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
