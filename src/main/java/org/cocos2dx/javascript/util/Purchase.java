/*
 * Holds a SKU, the developer payload given at purchase and the billing service's signature, as the
 * service returned them; only code in this package, such as IabHelper, can build one.
 */
package org.cocos2dx.javascript.util;

/** An in-app purchase that the buyer owns. */
public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;
    private final String mSignature;

    Purchase(String sku, String developerPayload, String signature) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
        mSignature = signature;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        // The signature is left out.
        return "Purchase(sku: " + mSku + ", payload: " + mDeveloperPayload + ")";
    }
}
