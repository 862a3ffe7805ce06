package com.zendador.menoma3ay.screen.services.view;

import com.zendador.menoma3ay.screen.store.model.ProductsResponse;

/**
 * The services screen as the offers presenter tells it.
 */
public interface ProductsView {
    void onProductsLoaded(ProductsResponse response);

    void onLoadFailed(String message);

    void hideNoInternet();

    void hideLoading2();

    void reloadOffers();
}
