package com.zendador.menoma3ay.screen.billing.purchase;

/**
 * Told how the server's check of a store purchase ended.
 */
public interface BillingCallback {
    void onPurchaseVerified(PurchaseResult result);

    default void onNetworkError() {
    }

    default void onBillingError() {
    }

    default void onMessage(String message) {
    }
}
