/*
 * Immutable pairing of a billing result and a purchases list, both required to be non-null, with
 * equality, hashing and a string form built from the two fields.
 */
package billing.client;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Billing result paired with the list of purchases.
 */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    /**
     * A null in either argument throws at construction, which lets hashCode below use both fields
     * without null checks.
     */
    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> purchasesList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }

    @Override
    public int hashCode() {
        // For a billing result hash h and a list hash L the value is 31*h + L, and it wraps
        // silently on overflow as int arithmetic does.
        int result = this.billingResult.hashCode() * 31;
        return result + this.purchasesList.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchasesResult) {
                PurchasesResult that = (PurchasesResult) other;
                // BillingResult keeps Object's identity equality, so two results match only when
                // they share the same BillingResult instance and have equal lists.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, that.billingResult) && kotlin.jvm.internal.Intrinsics.areEqual(this.purchasesList, that.purchasesList)) {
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
