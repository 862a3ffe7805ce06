package com.zendador.menoma3ay.application.data.local;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The country of the mobile network the phone is on (ISO code, empty off-network).
 */
public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceCountry() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null || telephony.getNetworkCountryIso() == null ? "" : telephony.getNetworkCountryIso();
    }
}
