/*
 * Stand-in for Google Play's in-app billing service (a host, not rebuilt): one store for the whole process.
 * It answers unpaid: nothing is owned, and a purchase fails (as when the buyer cancels) unless a test's own
 * allowPayment(sku) has let that SKU be paid; a paid SKU is then owned, with its payload, until it is consumed.
 * Its products and prices come in through addProduct (the Play Console's part); it starts with none. It holds no
 * signing key, so the signatures it gives are empty.
 */
package com.android.vending.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InAppBillingService {
    private static final InAppBillingService SERVICE = new InAppBillingService();

    private final Map<String, String> prices = new LinkedHashMap<>();
    private final Set<String> payable = new HashSet<>();
    private final Map<String, Order> owned = new LinkedHashMap<>();

    /** A purchase the buyer owns. */
    public static final class Order {
        public final String sku;
        public final String developerPayload;
        public final String signature;

        Order(String sku, String developerPayload, String signature) {
            this.sku = sku;
            this.developerPayload = developerPayload;
            this.signature = signature;
        }
    }

    public static InAppBillingService bind(Context context) {
        return SERVICE;
    }

    /** The Play Console's part: puts a product on sale at a price. */
    public static void addProduct(String sku, String price) {
        SERVICE.prices.put(sku, price);
    }

    /** A test's own call: lets the buyer pay for this SKU. */
    public static void allowPayment(String sku) {
        SERVICE.payable.add(sku);
    }

    /** A test's own call: back to a store with no products, nothing payable and nothing owned. */
    public static void reset() {
        SERVICE.prices.clear();
        SERVICE.payable.clear();
        SERVICE.owned.clear();
    }

    /** The price of a product on sale, or null. */
    public String getPrice(String sku) {
        return prices.get(sku);
    }

    public List<Order> getPurchases() {
        return new ArrayList<>(owned.values());
    }

    /** The new purchase, or null when the product is not on sale, already owned or not paid. */
    public Order buy(String sku, String developerPayload) {
        if (!prices.containsKey(sku) || owned.containsKey(sku) || !payable.contains(sku)) return null;
        Order order = new Order(sku, developerPayload, "");
        owned.put(sku, order);
        return order;
    }

    /** Whether an owned purchase was consumed. */
    public boolean consume(String sku) {
        return owned.remove(sku) != null;
    }
}
