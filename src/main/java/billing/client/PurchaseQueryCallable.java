/*
 * Wraps one purchase query for the client's package, by purchase type and continuation token, as a
 * Callable that returns the service's bundle.
 */
package billing.client;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseQueryCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final String purchaseType;
    public final String continuationToken;

    @Override
    public final Object call() throws RemoteException {
        // The API version is fixed at 3 and no extra parameters are sent; a RemoteException
        // escapes call.
        return this.billingClient.service.getPurchasesExtraParams(3, this.billingClient.context.getPackageName(), this.purchaseType, this.continuationToken, null);
    }

    public PurchaseQueryCallable(BillingClientImpl billingClient, String purchaseType, String continuationToken) {
        this.billingClient = billingClient;
        this.purchaseType = purchaseType;
        this.continuationToken = continuationToken;
    }
}
