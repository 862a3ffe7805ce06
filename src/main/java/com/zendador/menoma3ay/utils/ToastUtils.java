package com.zendador.menoma3ay.utils;

import android.content.Context;

import com.zendador.menoma3ay.utils.views.DialogConstants;

/**
 * A short message at the bottom of the screen, styled by its type (DialogConstants.TYPE_*).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text, int type) {
        new DialogConstants.Builder(context, text, DialogConstants.DEFAULT_DURATION, type, DialogConstants.DEFAULT_POSITION).show();
    }
}
