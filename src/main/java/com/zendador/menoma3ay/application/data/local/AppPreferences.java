package com.zendador.menoma3ay.application.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;

/**
 * The app's settings and saved session, kept in one SharedPreferences file.
 */
public class AppPreferences {
    private static final String FILE = "menoma3ay_prefs";
    private static final String KEY_USER = "user";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_SHOW_TIPS = "show_tips";
    private static final String KEY_ACTIVE = "active";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_AUTO_PAY = "auto_pay";
    private static final String KEY_ADS_SETTING = "ads_setting";
    private static final String KEY_ADS = "ads";
    private static final String KEY_CONFIG_UPDATE_TIME = "config_update_time";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public LoginResponse getLoginResponse() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, LoginResponse.class);
    }

    public LoginResponse getUser() {
        return getLoginResponse();
    }

    public void saveUser(LoginResponse user) {
        prefs.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public Boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean shouldShowTips() {
        return prefs.getBoolean(KEY_SHOW_TIPS, true);
    }

    public boolean isActive() {
        return prefs.getBoolean(KEY_ACTIVE, true);
    }

    public boolean shouldShowAds() {
        return prefs.getInt(KEY_ADS_SETTING, 0) != 0;
    }

    public void setProductId(String productId) {
        prefs.edit().putString(KEY_PRODUCT_ID, productId).apply();
    }

    public void setAutoPay(boolean autoPay) {
        prefs.edit().putBoolean(KEY_AUTO_PAY, autoPay).apply();
    }

    public void setAdsSetting(int adsSetting) {
        prefs.edit().putInt(KEY_ADS_SETTING, adsSetting).apply();
    }

    public void setAds(String ads) {
        prefs.edit().putString(KEY_ADS, ads).apply();
    }

    public void setConfigUpdateTime(long time) {
        prefs.edit().putLong(KEY_CONFIG_UPDATE_TIME, time).apply();
    }
}
