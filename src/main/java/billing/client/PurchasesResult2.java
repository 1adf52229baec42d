package billing.client;

import java.util.List;

public final class PurchasesResult2 {
    public final List purchases;
    public final BillingResult billingResult;

    /**
     * The constructor takes billingResult first, which is the reverse of field order.
     */
    public PurchasesResult2(BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}
