/*
 * Checks three small pieces of the billing client. The thread factory names its threads in the
 * order it makes them. The deferred purchases listener completes its deferred with a result built
 * from the callback's code and list. The result classes compare by value, hash alike when equal
 * and print their fields.
 */
package billing.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.android.billingclient.api.Purchase;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;

public class BillingValuesTest {
    @Test
    public void threadsAreNumbered() {
        // A fresh factory starts counting at 1, so the first two threads end in 1 and 2; a shared
        // factory would shift these numbers.
        BillingThreadFactory factory = new BillingThreadFactory();
        assertEquals("PlayBillingLibrary-1", factory.newThread(() -> { }).getName());
        assertEquals("PlayBillingLibrary-2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void deferredListenerCompletesDeferred() {
        // A null parent gives a deferred that is tied to no job, so completing it affects nothing
        // else.
        CompletableDeferred<PurchasesResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        List<Purchase> purchases = Collections.emptyList();
        new DeferredPurchasesUpdateListener(deferred).onPurchasesUpdated(BillingResponseCode.OK, purchases);
        // getCompleted throws while the deferred is still pending, so this line also proves the
        // listener completed it inside the callback.
        assertEquals(new PurchasesResult(BillingResponseCode.OK, purchases), deferred.getCompleted());
    }

    @Test
    public void resultsCompareAndPrint() {
        assertEquals("Response Code: BILLING_UNAVAILABLE, Debug Message: Billing service unavailable on device.",
                BillingResponseCode.BILLING_UNAVAILABLE.toString());
        PurchaseHistoryResult history = new PurchaseHistoryResult(BillingResponseCode.OK, null);
        assertEquals(new PurchaseHistoryResult(BillingResponseCode.OK, null), history);
        // Equal results must hash alike, or they would break as keys in hash-based collections.
        assertEquals(new PurchaseHistoryResult(BillingResponseCode.OK, null).hashCode(), history.hashCode());
        // Only the response code differs here, so the code alone must take part in equality.
        assertNotEquals(new PurchaseHistoryResult(BillingResponseCode.SERVICE_TIMEOUT, null), history);
        assertEquals("SkuDetailsResult(billingResult=" + BillingResponseCode.OK + ", skuDetailsList=[])",
                new SkuDetailsResult(BillingResponseCode.OK, Collections.emptyList()).toString());
    }
}
