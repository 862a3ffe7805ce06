package com.zendador.menoma3ay.screen.billing.purchase;

/**
 * Told how the server's check of a store purchase ended.
 */
public interface BillingCallback {
    void onPurchaseVerified(PurchaseResult result);

    void onNetworkError();

    default void onBillingError() {
    }

    void onMessage(String message);
}
