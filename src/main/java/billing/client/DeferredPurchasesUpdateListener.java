/*
 * Adapts the purchases-update callback to a coroutine deferred, so a caller can await one
 * PurchasesResult instead of receiving a callback.
 */
package billing.client;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Completes the given deferred with a {@link PurchasesResult} built from the callback arguments.
 */
public final class DeferredPurchasesUpdateListener implements PurchasesUpdateListener {
    public final kotlinx.coroutines.CompletableDeferred<PurchasesResult> deferred;

    public DeferredPurchasesUpdateListener(kotlinx.coroutines.CompletableDeferred<PurchasesResult> deferred) {
        this.deferred = deferred;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Both arguments must be non-null, or a NullPointerException is thrown before the deferred
        // is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(purchases, "purchases");
        // Only the first completion takes effect; on later callbacks complete returns false and
        // the new result is dropped.
        deferred.complete(new PurchasesResult(billingResult, purchases));
    }
}
