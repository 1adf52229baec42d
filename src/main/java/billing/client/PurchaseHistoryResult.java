/*
 * Holds a billing result together with a purchase history list that may be null, with equality,
 * hashing and a string form built from both fields.
 */
package billing.client;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Billing result paired with the purchase history records, which may be null.
 */
public final class PurchaseHistoryResult {
    public final BillingResult billingResult;
    public final List purchaseHistoryRecordList;

    /**
     * Only the billing result is checked for null; a null record list is stored as is.
     */
    public PurchaseHistoryResult(@RecentlyNonNull BillingResult billingResult, List<? extends PurchaseHistoryRecord> purchaseHistoryRecordList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchaseHistoryRecordList = purchaseHistoryRecordList;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryResult(billingResult=" + this.billingResult + ", purchaseHistoryRecordList=" + this.purchaseHistoryRecordList + ")";
    }

    @Override
    public int hashCode() {
        // A null list contributes 0, so for a billing result hash h the value is 31*h with no
        // list, or 31*h plus the list's hash otherwise.
        int result = this.billingResult.hashCode() * 31;
        List recordList = this.purchaseHistoryRecordList;
        int listHash = 0;
        if (recordList != null) {
            listHash = recordList.hashCode();
        }

        return result + listHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseHistoryResult) {
                PurchaseHistoryResult that = (PurchaseHistoryResult) other;
                // areEqual treats two nulls as equal, and BillingResult does not override equals,
                // so the two billing results must be the same instance.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, that.billingResult) && kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseHistoryRecordList, that.purchaseHistoryRecordList)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
