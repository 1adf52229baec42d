// Stands in for Play Billing's internal bundle helper (obfuscated u_2): reads the response code and
// the debug message from a service reply (its logging calls are pointed at billing.internal.BillingLogger).
package b.h.b.d.h.j;

import android.os.Bundle;

public final class u_2 {
    /** Response code of a reply: ERROR (6) for none, OK (0) when the key is missing. */
    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
    }

    /** Debug message of a reply, "" when there is none. */
    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
