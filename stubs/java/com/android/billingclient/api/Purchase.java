/* Stand-in for Play Billing's Purchase (see BillingClient): a paid product and its token. */
package com.android.billingclient.api;

public class Purchase {
  public @interface PurchaseState {
    int PURCHASED = 1;
  }

  final String product;
  private final String purchaseToken;
  private final String originalJson;
  private final String signature;

  Purchase(String product, String purchaseToken, String originalJson, String signature) {
    this.product = product;
    this.purchaseToken = purchaseToken;
    this.originalJson = originalJson;
    this.signature = signature;
  }

  /**
   * Always PURCHASED here; Play Billing can also report PENDING.
   */
  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }
}
