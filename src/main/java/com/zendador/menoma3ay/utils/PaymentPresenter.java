/*
 * Runs subscription purchases through a BillingManager, and reads the purchase history and current
 * purchases through a separate BillingClient that is connected anew for each query. A purchase
 * first asks BillingManager for the one product's details. If the loaded ids include the pending
 * product, the purchase flow launches; otherwise the listener gets an error. Restore and verify
 * each build a fresh client, store it in clientReady once setup finishes, and then run their query
 * on it. Every result goes to the Listener, and after detach clears it, later results are not
 * reported.
 */
package com.zendador.menoma3ay.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zendador.menoma3ay.screen.store.purchase.RestoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The services screen's store side: buys a subscription (through BillingManager), finds the
 * purchases to restore in the store's history, and hands store purchases the server doesn't know
 * yet back to be confirmed.
 */
public class PaymentPresenter implements BillingManager.BillingListener {
    /**
     * Receives both the purchase outcome and, through RestoreListener, the restore outcome;
     * onPurchaseSuccess also receives store purchases found by verifyPurchases.
     */
    public interface Listener extends RestoreListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPaymentError(String message);
    }

    private final Activity activity;
    private Listener listener;
    private final BillingManager billingManager;
    /**
     * The product from the latest purchase call. onProductsLoaded checks the loaded ids against
     * it, so a second purchase made before the first loads replaces it.
     */
    private String pendingProductId;

    public PaymentPresenter(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        billingManager = new BillingManager(activity, this);
    }

    public void purchase(String productId) {
        pendingProductId = productId;
        List<String> ids = new ArrayList<>();
        ids.add(productId);
        // Only the product's details are loaded here; the flow itself starts in onProductsLoaded
        // once BillingManager reports back.
        billingManager.querySkuDetails(ids, "");
    }

    @Override
    public void onProductsLoaded(List<String> productIds) {
        // Example: purchase("gold") with a loaded list ["gold"] launches the flow; a list without
        // "gold", or no pending product, reports an error instead.
        if (pendingProductId != null && productIds.contains(pendingProductId)) billingManager.launchPurchaseFlow(pendingProductId);
        else if (listener != null) listener.onPaymentError("Product " + pendingProductId + " is not offered by the store");
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        if (listener != null) listener.onPurchaseSuccess(purchase);
    }

    @Override
    public void onFailure(String errorMessage) {
        if (listener != null) listener.onPaymentError(errorMessage);
    }

    /**
     * A cancelled purchase calls no listener method, so the screen hears nothing of it.
     */
    @Override
    public void onPurchaseCanceled() {
    }

    /**
     * Builds a new client with pending purchases enabled and an empty purchases listener, which
     * the builder requires, then runs the given query once setup reports back.
     */
    private void connected(Runnable then) {
        BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener((result, purchases) -> {
        }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // clientReady must be set before then runs, because the restore and verify lambdas
                // read the client from this field, not from the local.
                clientReady = client;
                then.run();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported as a restore error, even when the connection was
                // made for verifyPurchases.
                if (listener != null) listener.onRestoreError("Billing service disconnected");
            }
        });
    }

    /**
     * Holds the client from the latest finished setup; each later connected call replaces it.
     */
    private BillingClient clientReady;

    public void restorePurchases() {
        connected(() -> clientReady.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), (result, records) -> {
            if (listener == null) return;
            // An empty or missing history gives the listener two calls in order: onEmptyResponse,
            // then onRestoreError.
            if (records == null || records.isEmpty()) {
                listener.onEmptyResponse();
                listener.onRestoreError("No purchases to restore");
                return;
            }
            List<String> tokens = new ArrayList<>();
            // Only the tokens are passed on, one per history record, so the list has as many
            // entries as there are records.
            for (PurchaseHistoryRecord record : records) tokens.add(record.getPurchaseToken());
            listener.onRestoreSuccess(tokens);
        }));
    }

    /**
     * knownTokens are the tokens the server already has; a null or empty productId matches every
     * subscription.
     */
    public void verifyPurchases(List<String> knownTokens, String productId) {
        connected(() -> clientReady.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), (result, purchases) -> {
            for (Purchase purchase : purchases) {
                boolean forProduct = productId == null || productId.isEmpty() || purchase.getProducts().contains(productId);
                // Each matching purchase whose token is not in knownTokens goes to
                // onPurchaseSuccess, one call per purchase. Example: store tokens A and B with
                // knownTokens [A] give one call, for B.
                if (forProduct && !knownTokens.contains(purchase.getPurchaseToken()) && listener != null) {
                    listener.onPurchaseSuccess(purchase);
                }
            }
        }));
    }

    public void detach() {
        // Clears the listener so later results from either client are not reported, then releases
        // BillingManager.
        listener = null;
        billingManager.destroy();
    }
}
