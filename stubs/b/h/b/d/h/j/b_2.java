// Stands in for Play Billing's internal empty immutable list (obfuscated b_2.d): no purchases.
package b.h.b.d.h.j;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List d = Collections.emptyList();
}
