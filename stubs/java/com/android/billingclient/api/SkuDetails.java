/* Stand-in for Play Billing's SkuDetails (see BillingClient): a product the store sells. */
package com.android.billingclient.api;

public class SkuDetails {
  private final String sku;

  SkuDetails(String sku) {
    this.sku = sku;
  }

  public String getSku() {
    return sku;
  }
}
