// Stand-in for Play Billing's BillingClientImpl: the fields its runnables and callables read and set.
// It never connects: service stays null (billing unavailable, no purchase) unless a test's own call sets it.
package billing.client;

import android.content.Context;

import com.android.vending.billing.IInAppBillingService;

public class BillingClientImpl {
    public EventLogger eventLogger = new EventLogger();
    public Context context;
    public IInAppBillingService service;
    public String libraryVersion;
    public boolean subscriptionsSupported;
    public int highestInAppLevel;
    public boolean isLevel19Supported, isLevel17Supported, isLevel16Supported, isLevel15Supported;
    public boolean isLevel14Supported, isLevel10Supported, isLevel9Supported, isLevel6Supported;
    public int state;
    public BillingBroadcastManager broadcastManager;

    public BillingClientImpl(Context context) {
        this.context = context;
    }
}
