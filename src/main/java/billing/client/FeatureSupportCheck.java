/*
 * Probes the connected billing service for the highest subscription and in-app API levels it
 * supports, stores them as flags on the owner's billingClient, and ends the connection attempt.
 * The Callable result is always null. The outcome goes out through owner.finish with OK or
 * BILLING_UNAVAILABLE, along with a logged success or failure event. If the owner was already
 * closed, it returns without doing any of this.
 */
package billing.client;

import android.os.Bundle;
import android.text.TextUtils;

import billing.events.BillingEvents;
import billing.internal.BillingLogger;

import java.util.concurrent.Callable;

/**
 * Task that checks which billing API levels the connected service supports and finishes the
 * connection attempt. Always returns null.
 */
public final class FeatureSupportCheck implements Callable {
  public final BillingConnection owner;

  public FeatureSupportCheck(BillingConnection owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    // Checking closed under owner.lock means a closed connection is never updated or finished by a
    // late probe.
    synchronized (owner.lock) {
      if (owner.closed) {
        return null;
      }
    }

    String accountName = null;

    Bundle accountBundle;
    if (!TextUtils.isEmpty(accountName)) {
      accountBundle = new Bundle();
      accountBundle.putString("accountName", accountName);
    } else {
      accountBundle = null;
    }

    // Starts non-zero so that an exception before any service call still takes the failure branch
    // below.
    int clientResponse = 3;
    int failureReason;
    try {
      String packageName = owner.billingClient.context.getPackageName();

      int subsLevel;
      // Counts down so the first level that answers 0 is the highest; if none does, subsLevel
      // leaves the loop as 2. Example: support up to 17 tries 20, 19 and 18, then stops at 17.
      for (subsLevel = 20; subsLevel >= 3; --subsLevel) {
        if (accountBundle != null) {
          clientResponse = owner.billingClient.service.isBillingSupportedExtraParams(subsLevel, packageName, "subs", accountBundle);
        } else {
          clientResponse = owner.billingClient.service.isBillingSupported(subsLevel, packageName, "subs");
        }

        if (clientResponse == 0) {
          BillingLogger.logDebug("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
          break;
        }
      }

      owner.billingClient.subscriptionsSupported = subsLevel >= 3;
      if (subsLevel < 3) {
        BillingLogger.logDebug("BillingClient", "In-app billing API does not support subscription on this device.");
        failureReason = 9;
      } else {
        // Reason 1 only reaches a failure event if the in-app probe fails.
        failureReason = 1;
      }

      for (int inAppLevel = 20; inAppLevel >= 3; --inAppLevel) {
        if (accountBundle != null) {
          clientResponse = owner.billingClient.service.isBillingSupportedExtraParams(inAppLevel, packageName, "inapp", accountBundle);
        } else {
          clientResponse = owner.billingClient.service.isBillingSupported(inAppLevel, packageName, "inapp");
        }

        if (clientResponse == 0) {
          owner.billingClient.highestInAppLevel = inAppLevel;
          BillingLogger.logDebug("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
          break;
        }
      }

      int highestInAppLevel = owner.billingClient.highestInAppLevel;
      // Each flag is true when the highest level reaches its threshold, e.g. 17 sets the 17, 16,
      // 15, 14, 10, 9 and 6 flags but not 19.
      owner.billingClient.isLevel19Supported = highestInAppLevel >= 19;
      owner.billingClient.isLevel17Supported = highestInAppLevel >= 17;
      owner.billingClient.isLevel16Supported = highestInAppLevel >= 16;
      owner.billingClient.isLevel15Supported = highestInAppLevel >= 15;
      owner.billingClient.isLevel14Supported = highestInAppLevel >= 14;
      owner.billingClient.isLevel10Supported = highestInAppLevel >= 10;
      owner.billingClient.isLevel9Supported = highestInAppLevel >= 9;
      owner.billingClient.isLevel6Supported = highestInAppLevel >= 6;
      if (highestInAppLevel < 3) {
        BillingLogger.logWarning("BillingClient", "In-app billing API version 3 is not supported on this device.");
        // This overrides the subscription code; the reason is used only in the failure event.
        failureReason = 36;
      }

      // clientResponse now holds the last in-app probe answer, so the subscription result alone
      // never decides success.
      if (clientResponse == 0) {
        owner.billingClient.state = 2;
      } else {
        owner.billingClient.state = 0;
        owner.billingClient.service = null;
      }
    } catch (Exception error) {
      BillingLogger.logException("BillingClient", "Exception while checking if billing is supported; try to reconnect", error);
      owner.billingClient.state = 0;
      owner.billingClient.service = null;
      failureReason = 42;
    }

    if (clientResponse == 0) {
      owner.billingClient.eventLogger.logSuccess(BillingEvents.createSuccessEvent(6));
      owner.finish(BillingResponseCode.OK);
    } else {
      owner.billingClient.eventLogger.logFailure(BillingEvents.createFailureEvent(failureReason, 6, BillingResponseCode.BILLING_UNAVAILABLE));
      owner.finish(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    return null;
  }
}
