/*
 * Loads the store's subscription details for a list of product ids, keeps them, and starts a
 * purchase of one of them. querySkuDetails must finish before a purchase: it connects the client,
 * refills the kept list and reports the ids the store returned, and launchPurchaseFlow looks
 * products up only in that list. Purchase outcomes come back through onPurchasesUpdated, which the
 * client was built with. Every result, failures included, goes to the single listener.
 */
package com.zendador.menoma3ay.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The store's subscriptions for a screen: which of the asked products it offers, and a purchase
 * flow whose outcome goes to the listener.
 */
public class BillingManager {
    /**
     * onProductsLoaded receives product ids, not details, and only the ones the store returned,
     * which can be fewer than were asked for.
     */
    public interface BillingListener {
        void onProductsLoaded(List<String> skuDetailsList);

        void onPurchaseSuccess(Purchase purchase);

        void onFailure(String errorMessage);

        void onPurchaseCanceled();
    }

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient billingClient;
    /**
     * Holds the details from the last query. It is empty until a query answers and again after
     * destroy.
     */
    private final List<ProductDetails> products = new ArrayList<>();

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The purchases listener is fixed here, so every flow this client launches reports back
        // through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener(this::onPurchasesUpdated).build();
    }

    public void querySkuDetails(List<String> productIds, String offerId) {
        List<QueryProductDetailsParams.Product> query = new ArrayList<>();
        for (String id : productIds) {
            query.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        // A connection is started for each query, and the query itself runs only once setup
        // reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onFailure(billingResult.getDebugMessage());
                    return;
                }
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(query).build(),
                        (result, details) -> {
                            // The store's answer replaces what was kept, so an id missing from it
                            // can no longer be bought. An empty answer reports an empty list.
                            products.clear();
                            products.addAll(details);
                            List<String> found = new ArrayList<>();
                            for (ProductDetails product : details) found.add(product.getProductId());
                            listener.onProductsLoaded(found);
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onFailure("Billing service disconnected");
            }
        });
    }

    public void launchPurchaseFlow(String productId) {
        for (ProductDetails product : products) {
            // A product with no subscription offers is skipped, the same as an unknown id.
            if (product.getProductId().equals(productId) && product.getSubscriptionOfferDetails() != null
                    && !product.getSubscriptionOfferDetails().isEmpty()) {
                // The first offer's token is always used, so the plan bought follows the store's
                // offer order.
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                                .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build())).build());
                return;
            }
        }
        // Reached when no query has answered yet, after destroy, or when the store did not return
        // this id.
        listener.onFailure("Product " + productId + " is not offered by the store");
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK result with a null list falls through to the last branch and reports onFailure
        // with the debug message.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) listener.onPurchaseSuccess(purchase);
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onPurchaseCanceled();
        } else {
            listener.onFailure(result.getDebugMessage());
        }
    }

    /**
     * Only the kept details are dropped. After this, launchPurchaseFlow fails until the next query
     * answers.
     */
    public void destroy() {
        products.clear();
    }
}
