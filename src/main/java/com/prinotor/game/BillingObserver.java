/*
 * BillingManager passes a result code, SKU, quantity and payload here, and this base class ignores
 * them.
 */
package com.prinotor.game;

class BillingObserver {

    public void onPurchaseResult(int result, String productId, int quan, String payload) {
	}
	
}
