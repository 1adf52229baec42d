/*
 * Callback receiving the billing result and the list of purchases for a query.
 */
package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList);
}
