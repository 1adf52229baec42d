// Stand-in for Play Billing's com.android.billingclient.api.Purchase (an AAR, not served as a jar); only the type is used.
package com.android.billingclient.api;

public class Purchase {
}
