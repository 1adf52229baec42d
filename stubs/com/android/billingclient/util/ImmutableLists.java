// Stand-in for Play Billing's internal empty immutable list: no purchases.
package com.android.billingclient.util;

import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    public static final List EMPTY = Collections.emptyList();
}
