package billing.client;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Receives history results; the record list may be null, as on the timeout path.
 */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);

}
