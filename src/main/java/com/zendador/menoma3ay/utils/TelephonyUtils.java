/*
 * Reads the SIM country from TelephonyManager and upper-cases it; if there is no telephony service
 * or no code, it returns an empty string.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's country, upper-case ISO code, or empty without one.
 */
public final class TelephonyUtils {
    private TelephonyUtils() {
    }

    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager == null ? null : manager.getSimCountryIso();
        // getSimCountryIso gives a lower-case code, so for example "sa" becomes "SA".
        return iso == null ? "" : iso.toUpperCase();
    }
}
