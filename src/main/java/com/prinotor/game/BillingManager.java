/*
 * Wraps the in-app billing helper kept on MonkeyGame.activity so the game can buy items and learn
 * what it owns. init creates the helper and starts its asynchronous setup; on success the setup
 * callback records what is supported and calls restorePurchases, which loads the inventory, starts
 * consuming any owned consumables and then sets isInitialized. Consumables are consumed one at a
 * time, each consume callback starting the next. Outcomes reach the observer through
 * onPurchaseResult with helper response codes translated into this class's constants, while owned
 * non-consumables stay in mInventory for isPurchased.
 */
package com.prinotor.game;

import android.os.Handler;
import android.util.Log;

import com.googleplay.billing_v3.util.IabHelper;
import com.googleplay.billing_v3.util.IabResult;
import com.googleplay.billing_v3.util.Inventory;
import com.googleplay.billing_v3.util.Purchase;

import java.util.HashSet;
import java.util.Iterator;

class BillingManager {

    /**
     * RESULT_ and REQUEST_ codes share one range of distinct values, 0 to 8, all passed as the
     * first argument of onPurchaseResult.
     */
    public static final int RESULT_PURCHASED     = 0;
	public static final int RESULT_CANCELLED     = 1;
	public static final int RESULT_REFUNDED      = 2;

    public static final int REQUEST_USER_CANCELED           = 3;
	public static final int REQUEST_SERVICE_UNAVAILABLE     = 4;
	public static final int REQUEST_BILLING_UNAVAILABLE     = 5;
	public static final int REQUEST_ITEM_UNAVAILABLE        = 6;
	public static final int REQUEST_DEVELOPER_ERROR         = 7;
	public static final int REQUEST_ERROR                   = 8;

	// Set to true to turn on debug logging
	private final boolean DEBUG_MODE = false;

	private BillingObserver    mObserver;
	/**
	 * Consumable SKUs are consumed as soon as they are bought or found, so isPurchased never
	 * reports them as owned.
	 */
	private HashSet<String>    mConsumables = new HashSet<String>();
	/**
	 * Starts empty, so isPurchased is false for every SKU until restorePurchases replaces it with
	 * the queried inventory.
	 */
	private Inventory          mInventory = new Inventory();
	private Handler            mHandler;
	private boolean            isInAppSupported;
    private boolean            isSubscriptionSupported;
	private boolean            isInitialized;
	/**
	 * Becomes true only when a pass over the consumables finds none left to consume; setObserver
	 * uses it to resume an unfinished pass.
	 */
	private boolean            isPendingProcessed;

    BillingManager() {}

    // Maps IabHelper response codes (0..8) to this class's result codes
    private static final int[] codeTrans = new int[] {
        RESULT_PURCHASED, RESULT_CANCELLED, REQUEST_SERVICE_UNAVAILABLE, REQUEST_BILLING_UNAVAILABLE,
        REQUEST_ITEM_UNAVAILABLE, REQUEST_DEVELOPER_ERROR, REQUEST_ERROR,
        REQUEST_ERROR,  REQUEST_ERROR
    };

    private void complain(String message) {
        Log.e("Monkey", "**** IAP Error: " + message);
    }

    /**
     * Does nothing while no observer is set, so owned consumables wait for setObserver. For
     * example, if the inventory holds consumables A and B, the first call consumes one, its
     * callback erases it and calls again to consume the other, and the third call finds none and
     * sets isPendingProcessed. The order follows HashSet iteration and is unspecified.
     */
    private void processPendingPurchases() {
	    if (mObserver != null) {
            Purchase purchase;
            // Consume one pending purchase at a time; the consume callback continues with the next
            for (String sku: mConsumables) {
                purchase = mInventory.getPurchase(sku);
                if (purchase!=null) {
                    MonkeyGame.activity.mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    // Returning keeps one consume in flight; the next one is started from
                    // mConsumeFinishedListener.
                    return;
                }
            }
            isPendingProcessed = true;
        }
    }

    /**
     * Indexes codeTrans, so 1 gives RESULT_CANCELLED and 3 gives REQUEST_BILLING_UNAVAILABLE;
     * negative values and values above 8 give REQUEST_ERROR.
     */
    private int translateResponseCode(int response) {
        if (response>=0 && response<=8)
            return codeTrans[response];
        return REQUEST_ERROR;
    }

	public void destroy() {
	}

    /**
     * Replaces the helper shared through MonkeyGame.activity. Setup is asynchronous, so every flag
     * stays false until the callback runs, and a failed setup leaves the inventory unqueried.
     */
    public void init(String base64Key) {
        // Create the helper, passing it our context and the public key to verify signatures with
        MonkeyGame.activity.mIabHelper = new IabHelper(MonkeyGame.activity, base64Key);

        // enable debug logging (for a production application, you should set this to false).
        MonkeyGame.activity.mIabHelper.enableDebugLogging(DEBUG_MODE);
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        MonkeyGame.activity.mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }
                isInAppSupported = true;
                isSubscriptionSupported = MonkeyGame.activity.mIabHelper.subscriptionsSupported();
                restorePurchases();
            }
        });
    }

	public boolean isInAppBillingSupported() {
		return isInAppSupported;
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	/**
	 * False for consumables even when they appear in the inventory, and false for everything
	 * before the inventory loads.
	 */
	public boolean isPurchased(String sku) {
		return !mConsumables.contains(sku) && mInventory.getPurchase(sku) != null;
	}

	public boolean isSubBillingSupported() {
		return isSubscriptionSupported;
	}

	public void releaseObserver() {
		mObserver = null;
	}

	public boolean requestPurchase(String productId) {
		return requestPurchase(productId, null, false);
	}

	public boolean requestPurchase(String productId, String payload) {
		return requestPurchase(productId, payload, false);
	}

	/**
	 * Returns false only for a subscription when subscriptions are unsupported, which is checked
	 * on the helper rather than through the cached flag. True means the flow was launched, not
	 * that anything was bought; the outcome arrives through mPurchaseFinishedListener under
	 * request code 10001.
	 */
	public boolean requestPurchase(String productId, String payload, boolean isSub) {

        if (isSub) {
            if (!MonkeyGame.activity.mIabHelper.subscriptionsSupported())
                return false;
            MonkeyGame.activity.mIabHelper.launchPurchaseFlow(MonkeyGame.activity, productId, IabHelper.ITEM_TYPE_SUBS,
                    10001, mPurchaseFinishedListener, payload);
		} else {
            MonkeyGame.activity.mIabHelper.launchPurchaseFlow(MonkeyGame.activity, productId,
                    10001, mPurchaseFinishedListener, payload);
		}

        return true;

	}

	public void restorePurchases() {
        MonkeyGame.activity.mIabHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

                // On failure both the inventory and isInitialized keep their previous values.
                if (result.isFailure()) {
                    complain("Failed to query inventory: " + result);
                    return;
                }
                mInventory = inventory;
                processPendingPurchases();
                // Set after the first consume has been started, so a consume may still be running
                // once isInitialized reads true.
                isInitialized = true;

            }
        });
	}

	/**
	 * Duplicates are ignored by the set. SKUs added after the pending pass has finished are not
	 * consumed from the inventory until restorePurchases runs again.
	 */
	public void setAsConsumable(String[] productIds) {
		for (int i=0; i<productIds.length; i++) {
			mConsumables.add(productIds[i]);
		}
	}

	public void setObserver(BillingObserver observer) {
		mObserver = observer;
		// Resumes consumption that stopped because no observer was set when the inventory arrived.
		if (isInitialized && !isPendingProcessed)
            processPendingPurchases();
	}

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess() && mObserver != null) {
                // Erasing before the next pass stops processPendingPurchases from finding the same
                // SKU and consuming it again.
                mInventory.erasePurchase(purchase.getSku());
                mObserver.onPurchaseResult(RESULT_PURCHASED, purchase.getSku(), 1, purchase.getDeveloperPayload());
                processPendingPurchases();
            } else {
                complain("Error while consuming " + purchase.getSku() + ": " + result);
                if (mObserver!=null) {
                    if (purchase!=null)
                        mObserver.onPurchaseResult(translateResponseCode(result.getResponse()), purchase.getSku(), 1, purchase.getDeveloperPayload());
                    else
                        mObserver.onPurchaseResult(translateResponseCode(result.getResponse()), "", 0, "");
                }
            }

        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            // Failures are reported with the translated code, together with the SKU and quantity 1
            // when a purchase exists, or with empty strings and quantity 0 when it does not.
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                if (mObserver != null) {
                    if (purchase!=null)
                        mObserver.onPurchaseResult(translateResponseCode(result.getResponse()), purchase.getSku(), 1, purchase.getDeveloperPayload());
                    else
                        mObserver.onPurchaseResult(translateResponseCode(result.getResponse()), "", 0, "");
                }
                return;
            }

            // A consumable is reported as RESULT_PURCHASED by the consume callback only after
            // consumption succeeds. Other items are recorded first, so isPurchased is already true
            // when the observer hears of them.
            if (mConsumables.contains(purchase.getSku())) {
                MonkeyGame.activity.mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
            } else {
                mInventory.addPurchase(purchase);
                if (mObserver != null)
                    mObserver.onPurchaseResult(RESULT_PURCHASED, purchase.getSku(), 1, purchase.getDeveloperPayload());
            }
        }
    };
}
