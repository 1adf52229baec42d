/*
 * When run, cancels the watched future with interruption if it has neither finished nor been
 * cancelled, then logs a warning and runs the optional callback.
 */
package billing.client;

import billing.internal.BillingLogger;

import java.util.concurrent.Future;

/**
 * Task whose sole purpose is to cancel another task after a timeout.
 */
public final class TimeoutCanceller implements Runnable {
  public final Future future;
  public final Runnable callback;

  public TimeoutCanceller(Future future, Runnable callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (future.isDone() || future.isCancelled()) {
      return;
    }
    future.cancel(true /* mayInterruptIfRunning */);
    BillingLogger.logWarning("BillingClient", "Async task is taking too long, cancel it!");
    // The callback may be null and runs only on the path that issued the cancel.
    if (callback != null) {
      callback.run();
    }
  }
}
