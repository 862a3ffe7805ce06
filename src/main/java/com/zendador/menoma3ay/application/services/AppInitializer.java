package com.zendador.menoma3ay.application.services;

import android.content.Context;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;

import java.util.UUID;

/**
 * Gives this install its device token (made once, then kept) for the requests to send.
 */
public class AppInitializer {
    public void initialize(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        String token = preferences.getDeviceToken();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            preferences.setDeviceToken(token);
        }
        DeviceTokenHolder.token = token;
    }
}
