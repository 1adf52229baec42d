package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Completes the given deferred with a {@link PurchasesResult} built from the callback arguments.
 */
public final class PurchasesUpdateChannelListener implements PurchasesUpdateListener {
    public final c0.a.p<PurchasesResult> context;

    public PurchasesUpdateChannelListener(c0.a.p<PurchasesResult> context) {
        this.context = context;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        b0.a0.c.l.f(billingResult, "billingResult");
        b0.a0.c.l.f(purchases, "purchases");
        // Both arguments go into one result, so the response code and the purchase list are passed
        // on together in a single call.
        PurchasesResult purchasesResult = new PurchasesResult(billingResult, purchases);
        context.B(purchasesResult);
    }
}
