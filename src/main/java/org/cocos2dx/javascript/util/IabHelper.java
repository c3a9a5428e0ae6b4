/*
 * Guards every billing operation with one lock: startAsync records the operation's name in
 * mAsyncOperation or throws when one is already set, and endAsync clears it and carries out any
 * disposal asked for meanwhile. Inventory and consume work is posted to a main-thread Handler, so
 * their listeners run after the starting call has returned, while a purchase runs and reports
 * inside launchPurchaseFlow itself. Results come as IabResult codes, and inventories as Inventory
 * maps of Purchase and SkuDetails.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.util.List;

/**
 * Talks to Google Play's in-app billing service: set-up, the inventory, purchases and their consumption.
 * Set-up and the *Async calls return at once and hand their result to the listener later, on the main thread.
 * One operation runs at a time; it ends just before its listener is called, so that a listener may start the next.
 */
public class IabHelper {
    /**
     * Play Billing response codes; IabResult counts only 0 as success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** Another operation was started while one is under way. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context mContext;
    // The app's public key, kept as given.
    private final String mSignatureBase64;
    /**
     * Every posted result runs on the main thread's queue, after the call that posted it has
     * returned.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog = false;
    private InAppBillingService mService;
    /**
     * Name of the operation under way, or null when idle.
     */
    private String mAsyncOperation;
    /**
     * Set when disposal is asked for during an operation; endAsync then drops mService.
     */
    private boolean mDisposeAfterAsync = false;

    public IabHelper(Context context, String base64PublicKey) {
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        // Bound at once, and the listener is always told success one main-thread turn later. Setup
        // does not go through startAsync, so it neither waits for nor refuses another operation.
        mService = InAppBillingService.bind(mContext);
        mHandler.post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * Queries the purchases owned and, when querySkuDetails is set, the details of moreItemSkus. The game sells no
     * subscriptions, so moreSubsSkus adds nothing.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
            List<String> moreSubsSkus, final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // Throws here, in the caller, before anything is posted.
        startAsync("refresh inventory");
        mHandler.post(new Runnable() {
            public void run() {
                Inventory inventory = new Inventory();
                // mService is read when the task runs, not when it was posted; disposeWhenFinished
                // waits for this operation, so the service is still bound here.
                for (InAppBillingService.Order order : mService.getPurchases()) {
                    inventory.mPurchaseMap.put(order.sku,
                            new Purchase(order.sku, order.developerPayload, order.signature));
                }
                if (querySkuDetails && moreItemSkus != null) {
                    for (String sku : moreItemSkus) {
                        String price = mService.getPrice(sku);
                        // SKUs with no price are left out, so getSkuDetails gives null for them:
                        // with pack1 at $1.99 and an unknown SKU x, only pack1 gets details.
                        if (price != null) inventory.mSkuMap.put(sku, new SkuDetails(price));
                    }
                }
                // Cleared before the listener runs; if it were cleared after, a consumeAsync
                // started from the listener would throw IabAsyncInProgressException.
                endAsync();
                listener.onQueryInventoryFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        startAsync("consume");
        mHandler.post(new Runnable() {
            public void run() {
                // False when the service had no such purchase to remove, which the listener sees
                // as ITEM_NOT_OWNED (8).
                boolean consumed = mService.consume(purchase.getSku());
                endAsync();
                listener.onConsumeFinished(purchase, consumed
                        ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                        : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Not owned: " + purchase.getSku()));
            }
        });
    }

    /** Buys a SKU with the payload given and hands the outcome straight to the listener. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String developerPayload) throws IabAsyncInProgressException {
        // The lock is taken and released within this call, so it only refuses a purchase while a
        // posted operation is still pending. The listener is called before this method returns.
        startAsync("launchPurchaseFlow");
        logDebug("Launching purchase flow for " + sku + ", request code " + requestCode);
        InAppBillingService.Order order = mService.buy(sku, developerPayload);
        endAsync();
        // A null order, whatever the service's reason, is reported as USER_CANCELED (1) with no
        // purchase.
        if (order == null) {
            listener.onIabPurchaseFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase of " + sku + " not paid"), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase(order.sku, order.developerPayload, order.signature));
        }
    }

    /** Lets the operation under way finish, then drops the link to the billing service. */
    public void disposeWhenFinished() {
        // Deferred while busy because the posted task still reads mService; endAsync carries it
        // out.
        if (mAsyncOperation != null) {
            mDisposeAfterAsync = true;
        } else {
            mService = null;
        }
    }

    private void startAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncOperation != null) {
            // For example: Can't start consume because refresh inventory is in progress.
            throw new IabAsyncInProgressException("Can't start " + operation + " because " + mAsyncOperation
                    + " is in progress.");
        }
        mAsyncOperation = operation;
    }

    private void endAsync() {
        mAsyncOperation = null;
        if (mDisposeAfterAsync) {
            mDisposeAfterAsync = false;
            mService = null;
        }
    }

    private void logDebug(String message) {
        if (mDebugLog) Log.d("IabHelper", message);
    }
}
