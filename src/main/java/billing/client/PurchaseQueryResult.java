/*
 * Pairs a billing result with a purchase list in two final fields.
 */
package billing.client;

import java.util.List;

public final class PurchaseQueryResult {
    public final List purchases;
    public final BillingResult billingResult;

    public PurchaseQueryResult(BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}
