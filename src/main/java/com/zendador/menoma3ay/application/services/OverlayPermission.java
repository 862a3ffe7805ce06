package com.zendador.menoma3ay.application.services;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (needed for the contact card).
 */
public final class OverlayPermission {
    public static final String TAG = "OverlayPermission";
    private OverlayPermission() {
    }

    public static boolean isGranted(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context) {
        return isGranted(context);
    }
}
