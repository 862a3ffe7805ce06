package com.zendador.menoma3ay.application.cache.db;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store. init keeps the application context; the store opens on first
 * use.
 */
public final class BoxStoreHolder {
    private static Context appContext;
    private static BoxStore boxStore;

    private BoxStoreHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(appContext).build();
        }
        return boxStore;
    }
}
