package com.zendador.menoma3ay.screen.billing.purchase;

import com.zendador.menoma3ay.screen.billing.model.ProductInfo;

/**
 * Has the server check a store purchase of a product (its purchase token and order id).
 */
public interface PurchaseProcessor {
    void processPurchase(ProductInfo product, String purchaseToken, String orderId);
}
