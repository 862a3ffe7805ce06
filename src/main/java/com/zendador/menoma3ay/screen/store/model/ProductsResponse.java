package com.zendador.menoma3ay.screen.store.model;

import com.zendador.menoma3ay.screen.billing.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The services on offer, whether the user already subscribes, and the purchase tokens the server
 * already knows for the user.
 */
public class ProductsResponse {
    private boolean subscribed;
    private List<ProductInfo> products = new ArrayList<>();
    private List<String> purchases = new ArrayList<>();

    public boolean isSubscribed() {
        return subscribed;
    }

    public List<ProductInfo> getProducts() {
        return products;
    }

    public List<String> getPurchases() {
        return purchases;
    }
}
