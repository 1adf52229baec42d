/*
 * Wraps the default executor thread factory so each thread it creates gets a shared name prefix
 * and a running number.
 */
package billing.client;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that creates threads with names
 */
public final class BillingThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final AtomicInteger threadCount = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable r) {
    Thread thread = this.defaultFactory.newThread(r);
    // getAndIncrement keeps numbers unique across threads, starting at 1.
    thread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
    return thread;
  }
}
