// Stand-in for Play Billing's internal bundle helper (BillingHelper): reads the response code and the
// debug message from a service reply (its logging calls are pointed at billing.internal.BillingLogger).
package com.android.billingclient.util;

import android.os.Bundle;

public final class BillingHelper {
    /** Response code of a reply: ERROR (6) for none, OK (0) when the key is missing. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
    }

    /** Debug message of a reply, "" when there is none. */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
