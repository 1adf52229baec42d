package billing.client;

public final class BillingResultErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final ResultSink listener;

    @Override
    public final void run() {
        // Logs the fatal error, then hands that same result to the listener's deferred; the
        // listener must be a DeferredResultSink.
        BillingResult errorResult = BillingResponseCode.fatalError;
        this.billingClient.eventLogger.log(b.b.b.i.L(24, 3, errorResult));
        c0.a.p<BillingResult> deferred = ((DeferredResultSink) this.listener).deferred;
        b0.a0.c.l.f(errorResult, "it");
        deferred.B(errorResult);
    }

    public BillingResultErrorRunnable(BillingClientImpl billingClient, ResultSink listener) {
        this.billingClient = billingClient;
        this.listener = listener;
    }
}
