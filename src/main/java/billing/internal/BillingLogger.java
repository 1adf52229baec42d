/*
 * Forwards a tag and message, with an optional throwable, to Android's debug or warning log; each
 * helper is one static call.
 */
package billing.internal;

import android.util.Log;

/**
 * Log helpers of the billing client.
 */
public final class BillingLogger {
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
