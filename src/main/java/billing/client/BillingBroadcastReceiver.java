/*
 * On each broadcast, reads the response code and debug message from the intent extras into a new
 * BillingResult. It then forwards that result to the stored purchases listener with an empty
 * purchase list.
 */
package billing.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.util.BillingHelper;

import java.util.Collections;

/**
 * Receiver of the purchases-updated broadcast: hands its result to the purchases-updated listener.
 */
public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final PurchasesUpdateListener purchaseUpdateListener;
    public boolean registered;

    public BillingBroadcastReceiver(BillingBroadcastManager manager, PurchasesUpdateListener purchaseUpdateListener, BillingListener billingListener, EventLogger eventLogger) {
        this.purchaseUpdateListener = purchaseUpdateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult();
        result.responseCode = BillingHelper.getResponseCodeFromBundle(intent.getExtras(), "BillingBroadcastManager");
        result.debugMessage = BillingHelper.getDebugMessageFromBundle(intent.getExtras(), "BillingBroadcastManager");
        // Without a listener, the broadcast is read and then dropped.
        if (purchaseUpdateListener != null) {
            // The purchase list here is always empty, so the listener learns only the response
            // code and message from this path.
            purchaseUpdateListener.onPurchasesUpdated(result, Collections.emptyList());
        }
    }
}
