/*
 * Holds the price as the store's display text, such as $1.99; built only within this package.
 */
package org.cocos2dx.javascript.util;

/** What the store tells of a product on sale. */
public class SkuDetails {
    private final String mPrice;

    SkuDetails(String price) {
        mPrice = price;
    }

    public String getPrice() {
        return mPrice;
    }
}
