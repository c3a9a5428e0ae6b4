/*
 * Runs Google Play in-app billing through the shared static IabHelper. initInAppLoad creates the
 * helper, sets it up asynchronously and then queries the inventory for the remove-ads SKU and four
 * coin packs. The inventory callback records whether remove-ads is owned, consumes any owned pack
 * purchases and sends a price string to BridgeAndroid.updateCostCurrency. The ClickTo* methods
 * start purchase flows whose results arrive in mPurchaseFinishedListener, which consumes pack
 * purchases and credits coins through BridgeAndroid. initInAppLoad must run before any purchase or
 * broadcast call, and every callback returns early once DestroyInApp has cleared mHelper.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.match3d.objects.pair.connect.game.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.cocos2dx.javascript.util.IabBroadcastReceiver;
import org.cocos2dx.javascript.util.IabHelper;
import org.cocos2dx.javascript.util.IabResult;
import org.cocos2dx.javascript.util.Inventory;
import org.cocos2dx.javascript.util.Purchase;
import org.cocos2dx.javascript.util.SkuDetails;

public class INAPP implements IabBroadcastReceiver.IabBroadcastListener {
	// Debug tag, for logging
	private String TAG = "LOG ---FFF";
	// Has the user bought the ad removal?
	boolean misRemoveAds = false;
	/**
	 * Static, so every INAPP instance and listener shares one helper. It is null before
	 * initInAppLoad and after DestroyInApp, which is what the callbacks' null checks test.
	 */
	static IabHelper mHelper;
	static final String SKU_REMOVE_ADS = "removead";
	/**
	 * Request code passed with every launchPurchaseFlow call in this class.
	 */
	static final int RC_REQUEST = 10011;

	/**
	 * Read when the instance is constructed, so AppActivity.app must already be set by then.
	 */
	private String base64EncodedPublicKey = AppActivity.app.getResources().getString(R.string.base64EncodedPublicKey);

	static final String SKU_PACK1="pack1";
	static final String SKU_PACK2="pack2";
	static final String SKU_PACK3="pack3";
	static final String SKU_PACK4="pack4";
	/**
	 * Must be called before any other billing method here; calling it again replaces the shared
	 * static helper.
	 */
	public void initInAppLoad()
	{
        mHelper = new IabHelper(AppActivity.app, base64EncodedPublicKey);
		// enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);


		// The same five SKUs are passed as both lists to queryInventoryAsync so that their
		// details, including prices, come back with the inventory.
		final List skuList=new ArrayList();
		skuList.add(SKU_REMOVE_ADS);
		skuList.add(SKU_PACK1);
		skuList.add(SKU_PACK2);
		skuList.add(SKU_PACK3);
		skuList.add(SKU_PACK4);

		mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On a failed setup nothing is queried, so misRemoveAds stays false and no prices
                // reach BridgeAndroid.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					// The helper runs one async operation at a time; if another is in flight, this
					// query is skipped and only logged, with no retry.
					mHelper.queryInventoryAsync(true,skuList,skuList,mGotInventoryListener);
				} catch (IabHelper.IabAsyncInProgressException e) {
					Log.d(TAG, e.getMessage());
				}
			}
        });

	}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result.getMessage());
				return;
			}

			Log.d(TAG, "Query inventory was successful."+result.getMessage());

			Purchase removeadsPurchase = inventory.getPurchase(SKU_REMOVE_ADS);
			// Set only from the inventory; ClickToRemoveAds reads it to avoid launching a second
			// remove-ads purchase.
			misRemoveAds = (removeadsPurchase != null && verifyDeveloperPayload(removeadsPurchase));
			Log.d(TAG, "User is " + (misRemoveAds ? "ISREMOVEADS" : "NOT REMOVEADS"));
			// Builds one "sku:price[sp]" entry per pack whose details loaded, in pack order. With
			// pack1 at "$0.99", pack2 at "$1.99" and the others missing, it becomes
			// "pack1:$0.99[sp]pack2:$1.99[sp]". If no details load, it stays empty and is still
			// sent.
			String costId="";
			SkuDetails skuDetails = inventory.getSkuDetails(SKU_PACK1);
			if(skuDetails==null){
				Log.d(TAG, "co loi phan load goi mua ban" + SKU_PACK1);
			}else {

				costId=costId+SKU_PACK1+":"+skuDetails.getPrice()+"[sp]";
				Purchase pk1_Purchase = inventory.getPurchase(SKU_PACK1);
				// A pack purchase that is still owned here is consumed so the same pack can be
				// bought again; the consume result only reaches mConsumeFinishedListener, which
				// logs it.
				if (pk1_Purchase != null && verifyDeveloperPayload(pk1_Purchase)) {

					Log.d(TAG, "--mua lai luc truoc :We have gas. Consuming it.");
					try {
						mHelper.consumeAsync(inventory.getPurchase(SKU_PACK1), mConsumeFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming gas. Another async operation in progress.");
					}
				}

			}

			SkuDetails skuDetails_p2 = inventory.getSkuDetails(SKU_PACK2);
			if(skuDetails_p2==null){
				Log.d(TAG, "co loi phan load goi mua ban " + SKU_PACK2);
			}else {

				costId=costId+SKU_PACK2+":"+skuDetails_p2.getPrice()+"[sp]";
				Purchase pk2_Purchase = inventory.getPurchase(SKU_PACK2);
				if (pk2_Purchase != null && verifyDeveloperPayload(pk2_Purchase)) {
					Log.d(TAG, "--mua lai luc truoc :We have gas. Consuming it.");
					try {
						mHelper.consumeAsync(inventory.getPurchase(SKU_PACK2), mConsumeFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming gas. Another async operation in progress.");
					}
				}

			}




			SkuDetails skuDetails_p3 = inventory.getSkuDetails(SKU_PACK3);
			if(skuDetails_p3==null){
				Log.d(TAG, "co loi phan load goi mua ban " + SKU_PACK3);
			}else {

				costId=costId+SKU_PACK3+":"+skuDetails_p3.getPrice()+"[sp]";
				Purchase pk3_Purchase = inventory.getPurchase(SKU_PACK3);
				if (pk3_Purchase != null && verifyDeveloperPayload(pk3_Purchase)) {
					Log.d(TAG, "--mua lai luc truoc :We have gas. Consuming it.");
					try {
						mHelper.consumeAsync(inventory.getPurchase(SKU_PACK3), mConsumeFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming gas. Another async operation in progress.");
					}
				}

			}


			SkuDetails skuDetails_p4 = inventory.getSkuDetails(SKU_PACK4);
			if(skuDetails_p4==null){
				Log.d(TAG, "co loi phan load goi mua ban " + SKU_PACK4);
			}else {

				costId=costId+SKU_PACK4+":"+skuDetails_p4.getPrice()+"[sp]";
				Purchase pk4_Purchase = inventory.getPurchase(SKU_PACK4);
				if (pk4_Purchase != null && verifyDeveloperPayload(pk4_Purchase)) {
					Log.d(TAG, "--mua lai luc truoc :We have gas. Consuming it.");
					try {
						mHelper.consumeAsync(inventory.getPurchase(SKU_PACK4), mConsumeFinishedListener);
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming gas. Another async operation in progress.");
					}
				}

			}

			//updatecost
			BridgeAndroid.updateCostCurrency(costId);
			Log.d(TAG, "--thong tin mua ban:"+costId);

		}
	};
	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		return true;
	}
	void complain(String message) {
		System.out.println("----FFFF **** inapp Error: "+message);
	}

	/**
	 * Returns a decimal string from 10 to 9999999: nextInt(9999990) yields 0 to 9999989 and adding
	 * 10 shifts it, so 0 becomes "10" and 9999989 becomes "9999999".
	 */
	private static String createPayload(){
		int ird=10+ new Random().nextInt(9999990);
		return ""+ird;
	}
	/**
	 * Returns without launching a flow when the inventory already showed remove-ads as owned;
	 * otherwise the outcome arrives in mPurchaseFinishedListener.
	 */
	public void ClickToRemoveAds(){
		if(misRemoveAds){
			Log.d(TAG, "---- da mua quang cao roi --- go bo quang cao luon");
			return;
		}
		String payload = createPayload();
		try {
			mHelper.launchPurchaseFlow(AppActivity.app, SKU_REMOVE_ADS, RC_REQUEST, mPurchaseFinishedListener, payload);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error launching purchase flow. Another async operation in progress.");
		}
	}

	/**
	 * Each ClickToBuyCoinsPack method launches the flow for its own SKU with the shared request
	 * code; coins are only credited later, in mPurchaseFinishedListener.
	 */
	public void ClickToBuyCoinsPack1(){
			Log.d(TAG, "ClickToBuyCoinsPack1:" + SKU_PACK1);
			try {
				mHelper.launchPurchaseFlow(AppActivity.app, SKU_PACK1, RC_REQUEST, mPurchaseFinishedListener, "");
			} catch (IabHelper.IabAsyncInProgressException e) {
				complain("Error launching purchase flow. Another async operation in progress.");
			}
	}
		public void ClickToBuyCoinsPack2(){
				Log.d(TAG, "ClickToBuyCoinsPack2");
				String payload =  createPayload();
				try {
					mHelper.launchPurchaseFlow(AppActivity.app, SKU_PACK2, RC_REQUEST, mPurchaseFinishedListener, payload);
				} catch (IabHelper.IabAsyncInProgressException e) {
					complain("Error launching purchase flow. Another async operation in progress.");
				}
		}
		public void ClickToBuyCoinsPack3(){
		Log.d(TAG, "ClickToBuyCoinsPack3");
		String payload =  createPayload();
		try {
			mHelper.launchPurchaseFlow(AppActivity.app, SKU_PACK3, RC_REQUEST, mPurchaseFinishedListener, payload);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error launching purchase flow. Another async operation in progress.");
		}
	}
		public void ClickToBuyCoinsPack4(){
		Log.d(TAG, "ClickToBuyCoinsPack4");
		String payload =  createPayload();
		try {
			mHelper.launchPurchaseFlow(AppActivity.app, SKU_PACK4, RC_REQUEST, mPurchaseFinishedListener, payload);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error launching purchase flow. Another async operation in progress.");
		}
	}


	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Steps run in order: return if disposed, stop on a failed result or a failed payload
		// check, log the purchase, then act according to the SKU.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");
			handlePurchase(purchase);

				// For a coin pack, consumption is started and the coins are credited at once,
				// without waiting for onConsumeFinished. If consumeAsync throws because another
				// operation is running, no coins are credited and the method returns.
				if (purchase.getSku().equals(SKU_PACK1)) {
				// bought a coin pack. So consume it.
				try {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
					Log.d(TAG, "    MUA XONG PACK 1 200 COINS");
					BridgeAndroid.addCoinp1();
				} catch (IabHelper.IabAsyncInProgressException e) {
					complain("Error consuming coins. Another async operation in progress.");
					return;
				}
			}
				if (purchase.getSku().equals(SKU_PACK2)) {
					// bought a coin pack. So consume it.
					try {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
						BridgeAndroid.addCoinp2();
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming coins. Another async operation in progress.");
						return;
					}
				}
				if (purchase.getSku().equals(SKU_PACK3)) {
					// bought a coin pack. So consume it.
					try {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
						BridgeAndroid.addCoinp3();
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming coins. Another async operation in progress.");
						return;
					}
				}
				// The remove-ads branch hangs off this last if, so it is reached only when the SKU
				// is not pack4; it only logs.
				if (purchase.getSku().equals(SKU_PACK4)) {
					// bought a coin pack. So consume it.
					try {
						mHelper.consumeAsync(purchase, mConsumeFinishedListener);
						BridgeAndroid.addCoinp4();
					} catch (IabHelper.IabAsyncInProgressException e) {
						complain("Error consuming coins. Another async operation in progress.");
						return;
					}
				}else if (purchase.getSku().equals(SKU_REMOVE_ADS)) {
                    Log.d(TAG, ".---remove ads finish");

            	}
			}
	};

	/**
	 * Consumption results are only logged here; coins are credited in mPurchaseFinishedListener,
	 * not in this listener.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "mua coin thanh cong thong tin "+ purchase +", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");
			}
			else {
				complain("Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Re-queries through the overload that takes no SKU lists and reuses mGotInventoryListener; it
	 * needs initInAppLoad to have set mHelper first.
	 */
	@Override
	public void receivedBroadcast() {
		// Received a broadcast notification that the inventory of items has changed
		Log.d(TAG, "Received broadcast notification. Querying inventory.");
		try {
			mHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error querying inventory. Another async operation in progress.");
		}
	}
	/**
	 * disposeWhenFinished lets a pending operation complete, and nulling mHelper afterwards makes
	 * that operation's callbacks return early. A second call does nothing because of the null
	 * check.
	 */
	public void DestroyInApp(){
		// We're being destroyed. It's important to dispose of the helper here!
		if (mHelper != null) {
			mHelper.disposeWhenFinished();
			mHelper = null;
		}
	}
	/**
	 * Logs the purchase and its signature.
	 */
	private void handlePurchase(Purchase purchase) {
		Log.d(TAG,"-----signed_data: "+purchase);
		String signature = purchase.getSignature();
		Log.d(TAG,"---------signature: "+signature);
	}
}
