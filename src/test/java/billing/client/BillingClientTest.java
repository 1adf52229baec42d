/*
 * Tests the billing client's helper runnables and callables against FakeService, which answers
 * isBillingSupported by API level and records the arguments of each call. The service and state
 * fields are set directly instead of binding a real service. Setup results reach setupResults
 * through a BillingConnection, and the acknowledge and error paths report through sinks and
 * listeners that the tests read back.
 */
package billing.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import com.android.vending.billing.IInAppBillingService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingClientTest {
    /** A service that supports subscriptions up to subsLevel and in-app up to inAppLevel, and records calls. */
    static class FakeService implements IInAppBillingService {
        /**
         * Highest API level that isBillingSupported reports as supported for "subs".
         */
        final int subsLevel;
        /**
         * Highest API level reported as supported for any other type.
         */
        final int inAppLevel;
        final List<Object> calls = new ArrayList<>();
        /**
         * Every recording method returns this one bundle, so a test can fill it beforehand and
         * compare by identity.
         */
        final Bundle reply = new Bundle();

        FakeService(int subsLevel, int inAppLevel) {
            this.subsLevel = subsLevel;
            this.inAppLevel = inAppLevel;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
            // Returns 0 at or below the level for the type and 3 above it. With subsLevel 9,
            // version 9 for "subs" gets 0 and version 10 gets 3.
            return apiVersion <= (type.equals("subs") ? subsLevel : inAppLevel) ? 0 : 3;
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            // Throws, so the tested paths must never use this variant.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
            // Records the library version from the extras, not the bundle itself, which is why
            // "5.0" shows up in the call list.
            calls.addAll(Arrays.asList(apiVersion, packageName, purchaseToken, extraParams.getString("playBillingLibraryVersion")));
            return reply;
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extraParams) {
            calls.addAll(Arrays.asList(apiVersion, packageName, sku, type, payload, extraParams));
            return reply;
        }

        @Override
        public Bundle getPurchasesExtraParams(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
            calls.addAll(Arrays.asList(apiVersion, packageName, type, continuationToken, extraParams));
            return reply;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final BillingClientImpl client = new BillingClientImpl(app);
    private final List<BillingResult> setupResults = new ArrayList<>();
    private final BillingConnection connection = new BillingConnection(client, new BillingSetupListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            setupResults.add(billingResult);
        }

        @Override
        public void onBillingServiceDisconnected() {
        }
    });

    private void checkFeatures(IInAppBillingService service) {
        // The service is set directly so the feature check runs synchronously without a real
        // service connection.
        client.service = service;
        new FeatureSupportCheck(connection).call();
    }

    private void assertDisconnectedWith(BillingResult result) {
        // State 0 with no service means the client went back to disconnected.
        assertEquals(0, client.state);
        assertNull(client.service);
        assertEquals(Arrays.asList(result), setupResults);
    }

    @Test
    public void featureCheckRecordsLevelsAndConnects() {
        // In-app support stops at 17, so level 17 is reported as supported and 19 is not.
        checkFeatures(new FakeService(9, 17));
        assertTrue(client.subscriptionsSupported);
        assertEquals(17, client.highestInAppLevel);
        assertTrue(client.isLevel17Supported);
        assertFalse(client.isLevel19Supported);
        // State 2 means connected, reached only after the check passes.
        assertEquals(2, client.state);
        assertEquals(Arrays.asList(BillingResponseCode.OK), setupResults);
    }

    @Test
    public void featureCheckWithoutLevel3IsUnavailable() {
        // Neither type supports level 3, so setup reports BILLING_UNAVAILABLE and the client is
        // disconnected.
        checkFeatures(new FakeService(2, 2));
        assertFalse(client.subscriptionsSupported);
        assertDisconnectedWith(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Test
    public void featureCheckOnServiceExceptionIsUnavailable() {
        checkFeatures(new FakeService(20, 20) {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
                // A RemoteException from the service is treated like missing support.
                throw new RemoteException("gone");
            }
        });
        assertDisconnectedWith(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Test
    public void disconnectEndsConnection() {
        client.service = new FakeService(20, 20);
        // Starts connected, so the runnable's effect shows as a change of state.
        client.state = 2;
        new DisconnectRunnable(connection).run();
        assertDisconnectedWith(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    @Test
    public void callablesCallService() throws Exception {
        FakeService service = new FakeService(20, 20);
        client.service = service;
        client.libraryVersion = "5.0";
        // The reply's code and message become the BillingResult the acknowledge sink receives.
        service.reply.putInt("RESPONSE_CODE", 7);
        service.reply.putString("DEBUG_MESSAGE", "owned");
        CompletableDeferred<BillingResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
        params.purchaseToken = "token";
        new AcknowledgePurchaseCallable(client, params, new DeferredResultSink(deferred)).call();
        assertEquals(7, deferred.getCompleted().responseCode);
        assertEquals("owned", deferred.getCompleted().debugMessage);
        // The buy intent passes the given version 6 through and sends null payload and extras as
        // they are.
        assertSame(service.reply, new BuyIntentCallable(client, 6, "sku", "inapp", null, null).call());
        assertSame(service.reply, new PurchaseQueryCallable(client, "subs", "next").call());
        String pkg = app.getPackageName();
        // The three calls are recorded in order: acknowledge at version 9 with the library
        // version, buy at 6, and purchase query at 3 with no extras.
        assertEquals(Arrays.asList(9, pkg, "token", "5.0", 6, pkg, "sku", "inapp", null, null, 3, pkg, "subs", "next", null), service.calls);
    }

    @Test
    public void acknowledgeOnServiceExceptionReportsError() {
        CompletableDeferred<BillingResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        // No service is set, so the call fails and the sink gets the shared acknowledgeError
        // result instead of throwing.
        new AcknowledgePurchaseCallable(client, new AcknowledgePurchaseParams(), new DeferredResultSink(deferred)).call();
        assertSame(BillingResponseCode.acknowledgeError, deferred.getCompleted());
    }

    @Test
    public void timeoutsReportErrorToListeners() {
        List<Object> reports = new ArrayList<>();
        CompletableDeferred<BillingResult> deferred = CompletableDeferredKt.CompletableDeferred(null);
        new AcknowledgeErrorRunnable(client, new DeferredResultSink(deferred)).run();
        new SkuDetailsErrorRunnable(client, (result, list) -> reports.addAll(Arrays.asList(result, list))).run();
        new PurchasesErrorRunnable(client, (result, list) -> reports.addAll(Arrays.asList(result, list))).run();
        new PurchaseHistoryErrorRunnable(client, (result, list) -> reports.addAll(Arrays.asList(result, list))).run();
        BillingResult error = BillingResponseCode.SERVICE_TIMEOUT;
        assertSame(error, deferred.getCompleted());
        // On timeout each listener gets SERVICE_TIMEOUT. The SKU details and purchase history
        // lists are null, while the purchases list is empty.
        assertEquals(Arrays.asList(error, null, error, Arrays.asList(), error, null), reports);
    }

    @Test
    public void cancellerCancelsRunningFutureOnly() {
        List<String> callbacks = new ArrayList<>();
        CompletableFuture<Object> running = new CompletableFuture<>();
        // A future that has not finished is cancelled and its timeout callback runs.
        new TimeoutCanceller(running, () -> callbacks.add("timeout")).run();
        assertTrue(running.isCancelled());
        // The future is already cancelled, so this canceller leaves it alone and does not run its
        // callback.
        new TimeoutCanceller(running, () -> callbacks.add("again")).run();
        assertEquals(Arrays.asList("timeout"), callbacks);
    }

    @Test
    public void dispatcherHandsResultToPurchasesListener() {
        List<Object> updates = new ArrayList<>();
        client.broadcastManager = new BillingBroadcastManager(app, (result, list) -> updates.add(result), null, client.eventLogger);
        new ListenerDispatcher(client, BillingResponseCode.OK).run();
        // With no purchases listener the dispatcher does nothing, so only the OK result is
        // recorded.
        client.broadcastManager = new BillingBroadcastManager(app, null, null, client.eventLogger);
        new ListenerDispatcher(client, BillingResponseCode.SERVICE_TIMEOUT).run();
        assertEquals(Arrays.asList(BillingResponseCode.OK), updates);
    }

    @Test
    public void managerUnregistersItsReceiver() {
        BillingBroadcastManager manager = new BillingBroadcastManager(app, null, null, client.eventLogger);
        // The receiver is registered by hand and flagged, so unregisterReceiver has a live
        // registration to undo.
        app.registerReceiver(manager.broadcastReceiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
        manager.broadcastReceiver.registered = true;
        manager.unregisterReceiver();
        assertFalse(manager.broadcastReceiver.registered);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
