package com.zendador.menoma3ay.application.info;

import android.os.Build;

/**
 * This phone as a support message describes it.
 */
public final class DeviceInfo {
    public static final String details = "\n" + Build.MANUFACTURER + " " + Build.MODEL
            + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";

    private DeviceInfo() {
    }
}
