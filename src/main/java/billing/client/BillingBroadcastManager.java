/*
 * Owns one broadcast receiver built from the given listeners and this manager, and unregisters it
 * from the context only while the receiver's registered flag is set.
 */
package billing.client;

import android.content.Context;

public final class BillingBroadcastManager {
    public final Context context;
    public final BillingBroadcastReceiver broadcastReceiver;

    public final void unregisterReceiver() {
        // Skipping an unregistered receiver avoids the IllegalArgumentException that
        // Context.unregisterReceiver throws for an unknown receiver, and clearing the flag means a
        // repeated call only warns.
        if (broadcastReceiver.registered) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver.registered = false;
        } else {
            billing.internal.BillingLogger.logWarning("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    public BillingBroadcastManager(Context context, PurchasesUpdateListener purchasesUpdateListener, BillingListener billingListener, EventLogger eventLogger) {
        this.context = context;
        this.broadcastReceiver = new BillingBroadcastReceiver(this, purchasesUpdateListener, billingListener, eventLogger);
    }
}
