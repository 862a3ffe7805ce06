/*
 * Finds the user's subscription purchases of one product in the billing library. Set the activity
 * and product, then call execute. getInstance makes a new object on each call, so settings never
 * carry over from one query to the next.
 */
package com.zendador.menoma3ay.screen.store.purchase;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;

/**
 * Looks in the store for the user's own purchase of a product and hands each one found (token and
 * order id) to the callback.
 */
public class PurchaseQuery {
    /**
     * Receives the query itself, so that a caller can tell which product and query a match came
     * from.
     */
    public interface Callback {
        void onPurchaseQuery(String token, String orderToken, ProductInfo productInfo, PurchaseQuery query);
    }

    private Activity activity;
    private ProductInfo product;

    public static PurchaseQuery getInstance() {
        return new PurchaseQuery();
    }

    public PurchaseQuery setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PurchaseQuery setProduct(ProductInfo product) {
        this.product = product;
        return this;
    }

    /**
     * Changes nothing and returns this. It only ends the setter chain.
     */
    public PurchaseQuery build() {
        return this;
    }

    /**
     * Precondition: setActivity must come first, because the BillingClient builder needs it. Each
     * call opens a fresh client and connection.
     */
    public void execute(Callback callback) {
        // The builder needs a purchases listener. This one ignores updates, because results come
        // only from the query below.
        BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener((result, purchases) -> {
        }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The query runs whatever billingResult reports, and it asks only for
                // subscriptions, not one-time products.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (result, purchases) -> {
                            // The callback may fire zero, one or several times. It never fires
                            // when product is null or no purchase lists the product's service id.
                            for (Purchase purchase : purchases) {
                                if (product != null && purchase.getProducts().contains(product.getServiceId())) {
                                    callback.onPurchaseQuery(purchase.getPurchaseToken(), purchase.getOrderId(), product, PurchaseQuery.this);
                                }
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
