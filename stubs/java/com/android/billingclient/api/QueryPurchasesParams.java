/* Stand-in for Play Billing's QueryPurchasesParams (see BillingClient): the product type asked. */
package com.android.billingclient.api;

public class QueryPurchasesParams {
  private QueryPurchasesParams() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    public Builder setProductType(String productType) {
      return this;
    }

    public QueryPurchasesParams build() {
      return new QueryPurchasesParams();
    }
  }
}
