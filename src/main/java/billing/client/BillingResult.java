package billing.client;

import com.android.billingclient.util.ResponseCode;

/**
 * Response code and debug message of a billing operation.
 */
public final class BillingResult {
    /**
     * Response code of the operation.
     */
    public int responseCode;

    /**
     * Debug message of the operation.
     */
    public String debugMessage;

    /**
     * The string reads "Response Code: X, Debug Message: Y", where X is the converted response
     * code and Y the raw message.
     */
    @Override
    public String toString() {
        return "Response Code: " + ResponseCode.forCode(responseCode).toString() + ", Debug Message: " + this.debugMessage;
    }
}
