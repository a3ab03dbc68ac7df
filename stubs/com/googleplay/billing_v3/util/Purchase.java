// Stand-in for the billing helper's Purchase: it does no real work beyond holding the sku and developer payload of a stand-in purchase.
package com.googleplay.billing_v3.util;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
