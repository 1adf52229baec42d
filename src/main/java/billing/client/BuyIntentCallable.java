/*
 * Packages one buy-intent request for the client's package, so it can be submitted wherever a
 * Callable is taken, and returns the bundle the billing service gives back.
 */
package billing.client;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final BuyIntentListener listener;
    public final Bundle extraParams;

    @Override
    public final Object call() throws RemoteException {
        // The package name is read from the client's context when call runs, not at construction,
        // and a RemoteException from the service propagates out of call to whoever runs it.
        return this.billingClient.service.getBuyIntentExtraParams(this.apiVersion, this.billingClient.context.getPackageName(), this.sku, this.skuType, null, this.extraParams);
    }

    public BuyIntentCallable(BillingClientImpl billingClient, int apiVersion, String sku, String skuType, BuyIntentListener listener, Bundle extraParams) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
        this.extraParams = extraParams;
    }
}
