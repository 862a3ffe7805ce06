package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

/**
 * Shows or hides several views at once; canShow tells whether overlays may be drawn.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void show(View... views) {
        for (View view : views) if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View... views) {
        for (View view : views) if (view != null) view.setVisibility(View.GONE);
    }

    public static boolean canShow(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
