/*
 * Stand-in for Google Play Billing. Its client library is served, but it works only through the
 * Play Store's billing service, which is not here; this small store plays both. It answers
 * unpaid (USER_CANCELED) until a test's own call sets it to pay. A paid purchase is owned until
 * its token is consumed. The store is one per process, shared by every client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
  public @interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
  }

  public @interface SkuType {
    String INAPP = "inapp";
  }

  public @interface ProductType {
    String INAPP = "inapp";
  }

  private static boolean paying;
  /** Purchases paid and not yet consumed, by product id. */
  private static final Map<String, Purchase> owned = new LinkedHashMap<>();

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /** For tests only: whether the person pays when a purchase opens. */
  public static synchronized void setPayingForTests(boolean pays) {
    paying = pays;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * build checks nothing here, unlike Play Billing, whose build throws when no purchase listener
     * has been set.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  /**
   * Connects at once and reports OK on the calling thread, where Play Billing binds to the Play
   * Store's service and reports later.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
  }

  public boolean isReady() {
    return ready;
  }

  public void endConnection() {
    ready = false;
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus) {
      details.add(new SkuDetails(sku));
    }
    responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
  }

  /**
   * Calls the listener before returning, on the calling thread, whereas Play Billing opens the
   * Play Store's purchase screen and reports afterwards.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    String product = params.skuDetails.getSku();
    Purchase purchase = null;
    synchronized (BillingClient.class) {
      if (owned.containsKey(product)) {
        return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned: " + product);
      }
      if (paying) {
        String token = UUID.randomUUID().toString();
        String json = "{\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token + "\"}";
        purchase = new Purchase(product, token, json, sign(json));
        owned.put(product, purchase);
      }
    }
    if (purchase == null) {
      listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid."), null);
    } else {
      List<Purchase> purchases = new ArrayList<>();
      purchases.add(purchase);
      listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }
    return new BillingResult(BillingResponseCode.OK, "");
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    List<Purchase> purchases;
    synchronized (BillingClient.class) {
      purchases = new ArrayList<>(owned.values());
    }
    responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    boolean consumed = false;
    synchronized (BillingClient.class) {
      for (Purchase purchase : owned.values()) {
        if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
          consumed = owned.remove(purchase.product) != null;
          break;
        }
      }
    }
    int code = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
    responseListener.onConsumeResponse(new BillingResult(code, consumed ? "" : "Item not owned."),
            params.purchaseToken);
  }

  private static String sign(String json) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
