/*
 * Checks the engine's purchase path against the process-wide test billing store. An unpaid request
 * is canceled, a paid one reaches the engine with its JSON and signature and is consumed, an item
 * already owned is granted and then bought again, and item numbers outside 0 to 8 are ignored. The
 * store is shared by all clients, so @Before turns paying off and clears the game's purchase code,
 * and @After consumes anything still owned. The store answers every listener before returning,
 * which lets owned() return a filled list.
 */
package com.cytavia.larvaheroesrenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGameInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class PurchaseTest extends GameTest {
  /**
   * A client of the test's own; it sees the game's purchases because the store is shared, and it
   * ignores purchase updates.
   */
  private final BillingClient store = BillingClient.newBuilder(null).setListener((result, purchases) -> { }).build();

  @Before
  public void unpaid() {
    // The purchase code is static, so it is reset to stop an earlier test's JSON from showing
    // here.
    GpTouchGameInit.SetPurchaseCode("");
    BillingClient.setPayingForTests(false);
  }

  @After
  public void emptyTheStore() {
    BillingClient.setPayingForTests(false);
    for (Purchase purchase : owned()) {
      store.consumeAsync(com.android.billingclient.api.ConsumeParams.newBuilder()
              .setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> { });
    }
  }

  /**
   * Works only because the store calls the listener before queryPurchasesAsync returns.
   */
  private List<Purchase> owned() {
    List<Purchase> owned = new ArrayList<>();
    store.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            (result, purchases) -> owned.addAll(purchases));
    return owned;
  }

  private static void request(int item) throws Exception {
    // Asks for the given item as the engine does. Item 2 must be larvarenew_9000, as the paid test
    // shows.
    engine("GpTouchRequestPurchase", item, "code", new byte[0]);
  }

  @Test
  public void anUnpaidPurchaseIsCanceled() throws Exception {
    request(0);
    // A canceled request must report 1027 with -1 exactly once and leave the purchase code empty.
    assertEquals(List.of("nativePurchaseState(1027, -1)"), calls("nativePurchaseState"));
    assertEquals("", new String((byte[]) engine("getPurchaseCode")));
  }

  @Test
  public void aPaidPurchaseReachesTheEngineAndIsConsumed() throws Exception {
    BillingClient.setPayingForTests(true);
    request(2);
    assertEquals(List.of("nativePurchaseState(1024, 1)"), calls("nativePurchaseState"));
    String json = new String((byte[]) engine("getPurchaseCode"));
    assertTrue(json.contains("\"productId\":\"larvarenew_9000\""));
    assertFalse(new String((byte[]) engine("getSignatureCode")).isEmpty());
    // The game must consume the purchase after handing it to the engine.
    assertEquals(List.of(), owned());
  }

  @Test
  public void anOwnedItemIsGivenThenBoughtAgain() throws Exception {
    BillingClient.setPayingForTests(true);
    // Buys larvarenew_2400 directly in the store, outside the game, so it is already owned when
    // item 1 is requested.
    store.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(List.of("larvarenew_2400")).build(),
            (result, details) -> store.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build()));
    assertEquals(1, owned().size());

    request(1);
    // Two 1024, 1 states are expected: one for the item already owned and one for buying it again,
    // with nothing owned afterwards.
    assertEquals(List.of("nativePurchaseState(1024, 1)", "nativePurchaseState(1024, 1)"), calls("nativePurchaseState"));
    assertEquals(List.of(), owned());
  }

  @Test
  public void onlyItemsZeroToEightAreBoughtAndDestroyEndsBilling() throws Exception {
    // Item numbers outside 0 to 8 must send no state at all.
    request(9);
    request(-1);
    assertEquals(List.of(), calls("nativePurchaseState"));

    // Reaches the game's billing client by reflection. Launch must have connected it, and destroy
    // must end the connection.
    BillingClient client = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mBillingManager"), "mBillingClient");
    assertTrue(client.isReady());
    controller.pause().stop().destroy();
    assertFalse(client.isReady());
  }
}
