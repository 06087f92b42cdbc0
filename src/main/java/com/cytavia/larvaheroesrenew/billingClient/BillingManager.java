/*
 * Wraps the billing client so that the game can buy nine fixed in-app products by index from 0 to
 * 8. The constructor connects to the billing service, and once setup succeeds it loads the details
 * of every product into one field per product. requestPurchase starts the purchase screen from
 * those loaded details. Successful purchases arrive through onPurchasesUpdated and pass to
 * handlePurchase, which consumes each one and hands its JSON and signature to GpTouchGameInit
 * before it notifies GpTouchRenderer. If an item is already owned, the class consumes it first and
 * then opens the purchase screen again.
 */
package com.cytavia.larvaheroesrenew.billingClient;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchGameInit;
import com.cytavia.larvaheroesrenew.gptouchplus.GpTouchRenderer;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

	private static final String TAG = "BillingManager";
	/**
	 * Connection state. It starts as waiting and is changed only by the setup callbacks in the
	 * constructor. Nothing in this class reads it, so it exists for callers to check.
	 */
	public enum connectStatusTypes
	{
		waiting,
		connected,
		fail,
		disconnected
	}
    public static final int BILLING_MANAGER_NOT_INITIALIZED  = -1;

    // 결제 서비스와 현재 클라이언트 연결상태 확인
    public connectStatusTypes connectStatus = connectStatusTypes.waiting;

    /**
     * The flow parameters from the latest requestPurchase call, kept so that the consume listener
     * can open the same purchase again after an owned copy has been consumed.
     */
    BillingFlowParams consumeParams;
    /**
     * Set only on the already-owned path in requestPurchase and cleared when the consume listener
     * acts on it. This limits relaunching to that path and keeps ordinary purchases from reopening
     * the purchase screen.
     */
    boolean bConsumeCheck = false;


	/**
	 * Product ids. Purchase index n maps to skuID_(n+1), so index 0 is skuID_1 and index 8 is
	 * skuID_9.
	 */
	private String skuID_1 = "larvarenew_600";
	private String skuID_2 = "larvarenew_2400";
	private String skuID_3 = "larvarenew_9000";
    private String skuID_4 = "larvarenew_20000";
	private String skuID_5 = "larvarenew_sausagebox";
	private String skuID_6 = "larvarenew_beginner";
	private String skuID_7 = "larvarenew_professional";
	private String skuID_8 = "larvarenew_equipment_1";
	private String skuID_9 = "larvarenew_equipment_2";

	/**
	 * Each field stays null until its details query returns. Until then, requestPurchase for that
	 * index returns and does nothing.
	 */
	private SkuDetails skuID_1_Details = null;
	private SkuDetails skuID_2_Details = null;
	private SkuDetails skuID_3_Details = null;
    private SkuDetails skuID_4_Details = null;
	private SkuDetails skuID_5_Details = null;
	private SkuDetails skuID_6_Details = null;
	private SkuDetails skuID_7_Details = null;
	private SkuDetails skuID_8_Details = null;
	private SkuDetails skuID_9_Details = null;

    // Billing Instance
	private BillingClient mBillingClient;
	private Activity mActivity;
    /**
     * One listener is shared by every consume call, so it cannot tell which purchase finished. It
     * relies on bConsumeCheck instead.
     */
    private ConsumeResponseListener mConsumeResListnere;
	//public constructor
	public BillingManager(Activity activity)
	{
        mActivity = activity;
        Log.d(TAG, "Billing Init()");

        // Registering this class as the listener routes every purchase result to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(mActivity)
				.enablePendingPurchases()
				.setListener(this)
				.build();

		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {

				// Products are loaded only after a successful setup. Each index gets its own
				// asynchronous query, so the fields fill in separately and in no fixed order.
				if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
					// The BillingClient is ready. You can query purchases here.
                    connectStatus = connectStatusTypes.connected;
					Log.d(TAG, "Google Billing Server Success : " + billingResult.getResponseCode());
					GetSkuDetailList(0);
					GetSkuDetailList(1);
					GetSkuDetailList(2);
					GetSkuDetailList(3);
					GetSkuDetailList(4);
					GetSkuDetailList(5);
					GetSkuDetailList(6);
					GetSkuDetailList(7);
					GetSkuDetailList(8);
				}
				else
				{
                    // A failed setup loads no product details, so every later requestPurchase
                    // returns early.
                    connectStatus = connectStatusTypes.fail;
					Log.d(TAG, "Google Billing Server Fail : " + billingResult.getResponseCode());
				}
			}
			@Override
			public void onBillingServiceDisconnected() {
                // The client does not reconnect here. Product details already loaded stay in their
                // fields.
                connectStatus = connectStatusTypes.disconnected;
                Log.d(TAG, "Google Billing Server Disconnected");
			}
		});

		//소모성 아이템 구매 결과
        mConsumeResListnere = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    Log.d(TAG, "Google Billing Consume Success.");

					// Only a consume that came from the already-owned path relaunches the
					// purchase. The flag is cleared first so that the next consume cannot trigger
					// a second relaunch.
					if(bConsumeCheck)
					{
						bConsumeCheck = false;
						mBillingClient.launchBillingFlow(mActivity, consumeParams);
					}
                }
                else
                {
					Log.d(TAG, "Google Billing Consume Fail.");
                }
            }
        };

	}

	/**
	 * Queries the details of one product. For example, iNumber 3 asks for skuID_4 and stores the
	 * answer in skuID_4_Details. For an index outside 0 to 8 the list stays empty and the query is
	 * still sent.
	 */
	public void GetSkuDetailList(int iNumber)
    {
        List<String> skuList = new ArrayList<>();

		if(iNumber == 0)
		{
			skuList.add(skuID_1);
		}
		else if(iNumber == 1)
		{
			skuList.add(skuID_2);
		}
		else if(iNumber == 2)
		{
			skuList.add(skuID_3);
		}
		else if(iNumber == 3)
		{
			skuList.add(skuID_4);
		}
		else if(iNumber == 4)
		{
			skuList.add(skuID_5);
		}
		else if(iNumber == 5)
		{
			skuList.add(skuID_6);
		}
		else if(iNumber == 6)
		{
			skuList.add(skuID_7);
		}
		else if(iNumber == 7)
		{
			skuList.add(skuID_8);
		}
		else if(iNumber == 8)
		{
			skuList.add(skuID_9);
		}

		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		mBillingClient.querySkuDetailsAsync(params.build(),
				new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
						if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
							Log.d(TAG, "Billing SkuList Get Fail.");
							return;
						}

						if (skuDetailsList == null) {
							Log.d(TAG, "No Billing SkuList.");
							return;
						}

						// Results are matched by product id, not by iNumber, so every returned
						// entry fills the field for its own product.
						for(SkuDetails skuData : skuDetailsList)
						{
							String sku = skuData.getSku();
							if(skuID_1.equals(sku))
							{
								skuID_1_Details = skuData;
								Log.d(TAG, "Get skuID_1_Details Success");
							}
							else if(skuID_2.equals(sku))
							{
								skuID_2_Details = skuData;
								Log.d(TAG, "Get skuID_2_Details Success");
							}
							else if(skuID_3.equals(sku))
							{
								skuID_3_Details = skuData;
								Log.d(TAG, "Get skuID_3_Details Success");
							}
                            else if(skuID_4.equals(sku))
                            {
                                skuID_4_Details = skuData;
                                Log.d(TAG, "Get skuID_4_Details Success");
                            }
							else if(skuID_5.equals(sku))
							{
								skuID_5_Details = skuData;
								Log.d(TAG, "Get skuID_5_Details Success");
							}
							else if(skuID_6.equals(sku))
							{
								skuID_6_Details = skuData;
								Log.d(TAG, "Get skuID_6_Details Success");
							}
							else if(skuID_7.equals(sku))
							{
								skuID_7_Details = skuData;
								Log.d(TAG, "Get skuID_7_Details Success");
							}
							else if(skuID_8.equals(sku))
							{
								skuID_8_Details = skuData;
								Log.d(TAG, "Get skuID_8_Details Success");
							}
							else if(skuID_9.equals(sku))
							{
								skuID_9_Details = skuData;
								Log.d(TAG, "Get skuID_9_Details Success");
							}
						}
					}
				});
    }

    // 구매 요청 함수
    public void requestPurchase(int iNumber)
    {
		// Cleared on every attempt so that a flag left over from an earlier call cannot cause a
		// relaunch.
		bConsumeCheck = false;
		BillingFlowParams billingFlowParams = null;
		// Picks the loaded details for the index. For example, index 4 uses skuID_5_Details, while
		// a negative index or an index above 8 returns at once.
		if(iNumber == 0)
		{
			if(skuID_1_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_1_Details)
					.build();
		}
		else if(iNumber == 1)
		{
			if(skuID_2_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_2_Details)
					.build();
		}
		else if(iNumber == 2)
		{
			if(skuID_3_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_3_Details)
					.build();
		}
		else if(iNumber == 3)
		{
			if(skuID_4_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_4_Details)
					.build();
		}
		else if(iNumber == 4)
		{
			if(skuID_5_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_5_Details)
					.build();
		}
		else if(iNumber == 5)
		{
			if(skuID_6_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_6_Details)
					.build();
		}
		else if(iNumber == 6)
		{
			if(skuID_7_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_7_Details)
					.build();
		}
		else if(iNumber == 7)
		{
			if(skuID_8_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_8_Details)
					.build();
		}
		else if(iNumber == 8)
		{
			if(skuID_9_Details == null)
				return;

			billingFlowParams  = BillingFlowParams.newBuilder()
					.setSkuDetails(skuID_9_Details)
					.build();
		}
		else
		{
			return;
		}

		if(billingFlowParams == null)
			return;

		// Saved before launching so that the consume listener can open this same purchase again.
		consumeParams = billingFlowParams;
        BillingResult result = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);

        Log.d(TAG, "requestPurchase result :" + result.getResponseCode());
        Log.d(TAG, "requestPurchase responseString :" + result.getDebugMessage());

        //0:성공,1:구매취소,5:오류,7:이미구매한물품
        if(result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            bConsumeCheck = true;

            mBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            // Every owned in-app purchase returned here is handled, not only the
                            // one that was requested.
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            {
                                for(Purchase purchase : list)
                                {
                                    Log.d(TAG, "Billing Success.");
                                    handlePurchase(purchase);
                                }
                            }
                        }
                    });
        }
    }

	//구매 결과
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Handle the result.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            // A purchase that succeeds here still goes through handlePurchase, which checks its
            // state before consuming it.
            for (Purchase purchase : purchases) {
                Log.d(TAG, "Billing Success.");
                handlePurchase(purchase);
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
		{
			// A cancellation reports the same code pair to GpTouchRenderer as other failures, so
			// the game does not tell them apart.
			Log.d(TAG, "Billing Canceled.");
			new GpTouchRenderer().handlePurchaseState(1027,-1);
		}
		else
		{
			// Any other response code ends here with no retry.
			Log.d(TAG, "Billing Another Fail : " + billingResult.getResponseCode());
			new GpTouchRenderer().handlePurchaseState(1027,-1);
		}
	}

	//구매 결과가 성공하였을 경우 체크 함수
	private void handlePurchase(Purchase purchase) {

		// Pending purchases stop here and are neither consumed nor reported.
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
			Log.d(TAG, "Billing Purchase Not Completed : " + purchase.getPurchaseState());
			return;
		}

		// 소비
		ConsumeParams consumeParams =
				ConsumeParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.build();

		// The consume call returns at once, and its result arrives in mConsumeResListnere. The
		// game is notified below without waiting for that result.
		mBillingClient.consumeAsync(consumeParams, mConsumeResListnere);

		//구매 성공 이벤트 발생.
		purchase.getOriginalJson();
		// The purchase JSON and signature are stored in GpTouchGameInit before the renderer is
		// notified, so they are already set when handlePurchaseState runs.
		GpTouchGameInit.SetPurchaseCode(purchase.getOriginalJson());
		GpTouchGameInit.SetSignatureCode(purchase.getSignature());
        new GpTouchRenderer().handlePurchaseState(1024,1);
	}

	public void destroy()
	{
		// The connection is ended and the client released only when the client is ready.
		if(mBillingClient != null && mBillingClient.isReady())
		{
			mBillingClient.endConnection();
			mBillingClient = null;
		}
	}
}
