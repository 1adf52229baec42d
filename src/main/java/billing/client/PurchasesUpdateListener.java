/*
 * Callback receiving a billing result and the purchases it concerns.
 */
package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
