package com.zendador.menoma3ay.screen.store.purchase;

import java.util.List;

/**
 * Told what the store's purchase history gave (the purchase tokens), and how the server took a
 * purchase or restore.
 */
public interface RestoreListener {
    void onRestoreSuccess(List<String> purchases);

    void onRestoreError(String message);

    void onEmptyResponse();

    void onPurchaseStatus(PurchaseStatus purchaseStatus);
}
