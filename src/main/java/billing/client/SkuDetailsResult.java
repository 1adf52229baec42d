package billing.client;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * SkuDetailsResult is a simple immutable object holding a billing result and a list of sku details.
 */
public final class SkuDetailsResult {
  /**
   * Detailed result of the SkuDetails query.
   */
  public final BillingResult billingResult;
  /**
   * List of any {@link com.android.billingclient.api.SkuDetails} returned from the query.
   */
  public final List skuDetailsList;

  /**
   * billingResult must not be null or the check throws, but the list may be null.
   */
  public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, List<? extends SkuDetails> skuDetailsList) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    this.billingResult = billingResult;
    this.skuDetailsList = skuDetailsList;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SkuDetailsResult)) {
      return false;
    }
    SkuDetailsResult that = (SkuDetailsResult) other;
    // Both fields are compared null-safely, so two results with null lists are equal.
    if (!Intrinsics.areEqual(this.billingResult, that.billingResult)) {
      return false;
    } else if (!Intrinsics.areEqual(this.skuDetailsList, that.skuDetailsList)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null list adds 0. For example, hashes 2 and 5 give 2*31+5 = 67, matching equals.
    int result = this.billingResult.hashCode() * 31;
    List list = this.skuDetailsList;
    return result + (list != null ? list.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SkuDetailsResult(billingResult="
        + this.billingResult
        + ", skuDetailsList="
        + this.skuDetailsList
        + ")";
  }
}
