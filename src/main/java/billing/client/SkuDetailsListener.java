package billing.client;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * An interface definition for sku details response callback method
 */
@Deprecated
public interface SkuDetailsListener {
  /**
   * @param billingResult status of the sku detail query request
   * @param skuDetailsList a list of {@code SkuDetails} objects
   */
  void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
