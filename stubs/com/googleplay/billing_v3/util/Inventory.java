// Stand-in for the billing helper's Inventory: it does no real work beyond keeping owned purchases by sku in memory.
package com.googleplay.billing_v3.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public Inventory() {
    }

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public void erasePurchase(String sku) {
        purchases.remove(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
