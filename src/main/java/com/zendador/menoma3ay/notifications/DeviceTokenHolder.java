/*
 * Holds the device token in a public mutable static field, empty until set, and also renders a
 * drawable resource into a bitmap.
 */
package com.zendador.menoma3ay.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * This device's identifier as requests send it, set once at start by AppInitializer.
 */
public final class DeviceTokenHolder {
    public static String token = "";

    private DeviceTokenHolder() {
    }

    public static Bitmap bitmapFromDrawable(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // rejecting a non-positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would paint nothing onto the canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
