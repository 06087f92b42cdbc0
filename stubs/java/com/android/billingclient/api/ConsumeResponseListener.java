/* Stand-in for Play Billing's ConsumeResponseListener (see BillingClient): a consumption's outcome. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
  void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
