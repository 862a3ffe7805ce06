package com.zendador.menoma3ay.application.storage.local;

import android.content.Context;

import com.google.gson.Gson;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;

import java.util.ArrayList;

/**
 * The services last offered, kept for screens that show them without asking the server.
 */
public class ProductStorage {
    private static final String FILE = "menoma3ay_products";
    private final Context context;

    public ProductStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public void save(ArrayList<ProductInfo> products) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("products", new Gson().toJson(products)).apply();
    }
}
