/*
 * Holds two SKU-keyed maps that IabHelper, in the same package, fills directly through the
 * package-private fields. Callers outside read them through the getters, and there is one purchase
 * and one set of details per SKU.
 */
package org.cocos2dx.javascript.util;

import java.util.HashMap;
import java.util.Map;

/** The purchases the buyer owns and the details of the products asked about, by SKU. */
public class Inventory {
    final Map<String, Purchase> mPurchaseMap = new HashMap<>();
    final Map<String, SkuDetails> mSkuMap = new HashMap<>();

    /** The owned purchase of this SKU, or null. */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    /** The details of this SKU, or null when they were not asked for or it is not on sale. */
    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }
}
