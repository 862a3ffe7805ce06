package com.zendador.menoma3ay.screen.store.purchase;

/**
 * Has the server check a store purchase found for the user (its token and order id).
 */
public interface PurchasePresenter {
    void verify(String token, String orderToken);
}
