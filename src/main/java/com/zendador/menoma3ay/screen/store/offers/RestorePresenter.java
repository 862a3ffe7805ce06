package com.zendador.menoma3ay.screen.store.offers;

import java.util.List;

/**
 * Sends the store's past purchases (their tokens) to the server to restore the subscription.
 */
public interface RestorePresenter {
    void handleRestoredPurchases(List<String> purchaseTokens);
}
