// Stand-in for the Google Play billing helper IabHelper: no store, no network; it does no real work beyond answering setup, inventory, purchase and consume at once with fixed results.
package com.googleplay.billing_v3.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Setup and the inventory query succeed (empty inventory); a purchase flow answers "user
 * cancelled" (response 1) with no purchase, unless a test has called {@link #deliverNextPurchase()};
 * consuming always succeeds. Every listener is called back before the method returns. The public
 * key is accepted and ignored.
 */
public class IabHelper {

    public static final String ITEM_TYPE_SUBS = "subs";

    /** Test switch: when true, startSetup fails (response 3, billing unavailable). Tests reset it. */
    public static boolean failSetup;

    private static boolean deliverNext;

    /** Test switch: the next purchase flow delivers the asked sku as a paid Purchase; one use only. */
    public static void deliverNextPurchase() {
        deliverNext = true;
    }

    private boolean debugLog;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (failSetup) {
            listener.onIabSetupFinished(new IabResult(3, "Billing unavailable (stand-in)"));
        } else {
            listener.onIabSetupFinished(new IabResult(0, "Setup successful (stand-in)"));
        }
    }

    /** The stand-in sells no subscriptions. */
    public boolean subscriptionsSupported() {
        return false;
    }

    /**
     * Unlike the real helper, no call here checks that setup finished or that another operation is
     * running. The real one throws IllegalStateException in those cases.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refreshed (stand-in)"), new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, "inapp", requestCode, listener, extraData);
    }

    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        // itemType and requestCode are ignored here. The real helper fails a subs purchase when
        // subscriptions are unsupported.
        if (deliverNext) {
            deliverNext = false;
            if (debugLog) Log.d("IabStandIn", "purchase of " + sku + " delivered");
            listener.onIabPurchaseFinished(new IabResult(0, "Purchase successful (stand-in)"),
                    new Purchase(sku, extraData));
        } else {
            if (debugLog) Log.d("IabStandIn", "purchase of " + sku + " cancelled");
            listener.onIabPurchaseFinished(new IabResult(1, "User cancelled (stand-in)"), null);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(0, "Consumed (stand-in)"));
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
