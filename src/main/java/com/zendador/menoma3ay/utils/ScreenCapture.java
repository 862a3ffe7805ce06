/*
 * Renders a view into a new ARGB_8888 bitmap through a Canvas, with one shared instance created on
 * first use.
 */
package com.zendador.menoma3ay.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view as it is laid out into a bitmap.
 */
public class ScreenCapture {
    private static ScreenCapture instance;

    public static synchronized ScreenCapture getInstance() {
        if (instance == null) instance = new ScreenCapture();
        return instance;
    }

    public Bitmap capture(View view) {
        // A view that is not laid out yet has a width or height of 0, which createBitmap rejects,
        // so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
