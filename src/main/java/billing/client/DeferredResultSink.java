package billing.client;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Result sink that completes a deferred with the result.
 */
public final class DeferredResultSink implements ResultSink {
    public final CompletableDeferred<BillingResult> deferred;

    public DeferredResultSink(CompletableDeferred<BillingResult> deferred) {
        this.deferred = deferred;
    }
}
