/*
 * Reads and writes the app's settings and saved session in one private SharedPreferences file.
 * Small helpers do the work: bool for flags, three put overloads for writes, and read for
 * JSON-stored objects parsed by Gson. Time-based checks such as isPromptDue and isAdDue compare
 * the current clock with a stored timestamp against a fixed interval. Some answers are derived
 * rather than stored: isPremium and getCountry come from the saved login response, isAdsEnabled
 * combines premium status with the ad setting, and isLanguageSelected depends on saved language
 * groups.
 */
package com.zendador.menoma3ay.application.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zendador.menoma3ay.screen.celebrity.model.Category;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;
import com.zendador.menoma3ay.utils.AdItemList;
import com.zendador.menoma3ay.utils.AdType;

import java.util.List;

/**
 * The app's settings and saved session, kept in one SharedPreferences file.
 */
public class AppPreferences {
    private static final String FILE = "menoma3ay_prefs";
    /**
     * One minute between ads; isAdDue compares against this interval.
     */
    private static final long AD_INTERVAL_MS = 60_000L;
    /**
     * 86,400,000 ms, one day; used by the prompt, notification prompt and cache checks.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        // Using the application context means this object holds no activity reference.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private boolean bool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Each put writes with apply(): memory is updated at once and disk in the background, so a
     * read straight after sees the new value, but a process kill may lose it.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key is absent or the JSON is malformed; only JsonSyntaxException is
     * caught, so other Gson failures still propagate.
     */
    private <T> T read(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public LoginResponse getLoginResponse() {
        return read("user", LoginResponse.class);
    }

    public void saveUser(LoginResponse user) {
        // Passing null removes the saved user, after which getLoginResponse, isPremium and
        // getCountry see no user.
        if (user == null) prefs.edit().remove("user").apply();
        else put("user", gson.toJson(user));
    }

    /**
     * Returns a boxed Boolean that is never null, since bool yields a primitive.
     */
    public Boolean isLoggedIn() {
        return bool("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        put("logged_in", loggedIn);
    }

    public boolean isGuest() {
        return bool("guest", false);
    }

    public void setGuest(boolean guest) {
        put("guest", guest);
    }

    public boolean isPremium() {
        LoginResponse user = getLoginResponse();
        // Premium means a saved user exists and isExpired returns false; a missing or unreadable
        // user reads as not premium.
        return user != null && !user.isExpired();
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }

    public String getPhoneNumber() {
        return prefs.getString("phone_number", "");
    }

    public void setPhoneNumber(String phoneNumber) {
        put("phone_number", phoneNumber);
    }

    public void setPhoneVerified(boolean verified) {
        put("phone_verified", verified);
    }

    public void setWhatsAppNumber(String number) {
        put("whatsapp_number", number);
    }

    public void setSmsNumber(String number) {
        put("sms_number", number);
    }

    public String getDeviceId() {
        return prefs.getString("device_id", "");
    }

    /** The signed-in user's country, from the country code the account carries. */
    public CountryPicker.CountrySelection getCountry() {
        LoginResponse user = getLoginResponse();
        // The saved user's country code is converted to a region before CountryPicker looks it up
        // by ISO code.
        return CountryPicker.fromIsoCode(PhoneCodeUtils.region(user == null ? null : user.getCountryCode()));
    }

    public List<Category> getCelebrities() {
        // Defaults to an empty list when nothing is saved; unlike read, malformed JSON here throws
        // JsonSyntaxException instead of returning null.
        List<Category> categories = gson.fromJson(prefs.getString("celebrity_categories", "[]"),
                new TypeToken<List<Category>>() {
                }.getType());
        return categories;
    }

    public void saveCelebrities(List<Category> categories) {
        put("celebrity_categories", gson.toJson(categories));
    }

    public void setRefreshToken(String refreshToken) {
        put("refresh_token", refreshToken);
    }

    public void setAccountType(String accountType) {
        put("account_type", accountType);
    }

    public void setExpiryDate(long expiryDate) {
        put("expiry_date", expiryDate);
    }

    public String getDeviceToken() {
        return prefs.getString("device_token", "");
    }

    public void setDeviceToken(String token) {
        put("device_token", token);
    }

    public void saveSearchNumber(String number) {
        put("search_number", number);
    }

    public boolean isTermsAccepted() {
        return bool("terms_accepted", false);
    }

    public void setTermsAccepted(boolean accepted) {
        put("terms_accepted", accepted);
    }

    public boolean isCelebrityTermsAccepted() {
        return bool("celebrity_terms_accepted", false);
    }

    public void setCelebrityTermsAccepted(boolean accepted) {
        put("celebrity_terms_accepted", accepted);
    }

    public boolean shouldShowTips() {
        return bool("show_tips", true);
    }

    public void setShowIntro(boolean show) {
        // Writes show_tips, the same key shouldShowTips reads, so the intro and the tips share one
        // flag.
        put("show_tips", show);
    }

    public boolean isLanguageSelected() {
        // Depends on saved language groups, not on app_language, so setting an app language alone
        // leaves this false.
        return getLanguageGroups() != null;
    }

    /** The language the user chose for the app, or null before any choice. */
    public String getAppLanguage() {
        return prefs.getString("app_language", null);
    }

    public void setAppLanguage(String language) {
        put("app_language", language);
    }

    public boolean isFirstLaunch() {
        return bool("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        put("first_launch", firstLaunch);
    }

    public void setOnboardingDone(boolean done) {
        put("onboarding_done", done);
    }

    public void setNewUser(boolean newUser) {
        put("new_user", newUser);
    }

    public boolean isFirstLogin() {
        return bool("first_login", true);
    }

    public void setFirstLogin(boolean firstLogin) {
        put("first_login", firstLogin);
    }

    public void setFirstLoginTime(long time) {
        put("first_login_time", time);
    }

    public void setStartTime(long time) {
        put("start_time", time);
    }

    public boolean isPromptEnabled() {
        return bool("prompt_enabled", true);
    }

    public void setPromptEnabled(boolean enabled) {
        put("prompt_enabled", enabled);
    }

    public boolean isPromptDue() {
        // With no stored time, the default 0 makes the prompt due at once; with first_login_time =
        // 1,000,000, it becomes due when the clock reaches 87,400,000.
        return System.currentTimeMillis() - prefs.getLong("first_login_time", 0) >= DAY_MS;
    }

    public boolean isNotificationPromptDue() {
        // Same one-day rule as isPromptDue, measured from notification_prompt_time.
        return System.currentTimeMillis() - prefs.getLong("notification_prompt_time", 0) >= DAY_MS;
    }

    public void setNotificationPromptTime(long time) {
        put("notification_prompt_time", time);
    }

    public boolean isNotificationsEnabled() {
        return bool("notifications_enabled", true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        put("notifications_enabled", enabled);
    }

    public boolean isNumberShared() {
        // Reads share_number_hint_shown, the key that setShareNumberHintShown writes.
        return bool("share_number_hint_shown", false);
    }

    public void setShareNumberHintShown(boolean shown) {
        put("share_number_hint_shown", shown);
    }

    public boolean isCallerIdHelpPending() {
        // Inverted flag: help stays pending until setCallerIdHelpSeen(true) stores
        // caller_id_help_seen.
        return !bool("caller_id_help_seen", false);
    }

    public void setCallerIdHelpSeen(boolean seen) {
        put("caller_id_help_seen", seen);
    }

    public void setAutoStartHelpSeen(boolean seen) {
        put("auto_start_help_seen", seen);
    }

    public boolean isCallerIdEnabled() {
        return bool("caller_id_enabled", true);
    }

    public void setCallerIdEnabled(boolean enabled) {
        put("caller_id_enabled", enabled);
    }

    public boolean isCallerIdAsked() {
        return bool("caller_id_asked", false);
    }

    public void setCallerIdAsked(boolean asked) {
        put("caller_id_asked", asked);
    }

    public boolean isQuickSearchEnabled() {
        return bool("quick_search_enabled", true);
    }

    public boolean isHomeShortcutEnabled() {
        // Follows the logged-in flag; the Boolean from isLoggedIn is unboxed here.
        return isLoggedIn();
    }

    public boolean shouldHideCards() {
        return bool("hide_cards", false);
    }

    public boolean isActive() {
        return bool("active", true);
    }

    public String getProductId() {
        return prefs.getString("product_id", "");
    }

    public void setProductId(String productId) {
        put("product_id", productId);
    }

    public void setAutoPay(boolean autoPay) {
        put("auto_pay", autoPay);
    }

    public void setAdsSetting(int adsSetting) {
        // Stored as an int, which getAdType passes to AdType.fromSetting, with 0 when unset.
        prefs.edit().putInt("ads_setting", adsSetting).apply();
    }

    public AdType getAdType() {
        return AdType.fromSetting(prefs.getInt("ads_setting", 0));
    }

    public boolean isAdsEnabled() {
        // Ads show only for non-premium users whose ad setting maps to something other than
        // AdType.NONE.
        return !isPremium() && getAdType() != AdType.NONE;
    }

    public void setAds(String ads) {
        // Stored as a raw string that getAdItems parses as AdItemList JSON, so it must be that
        // JSON to be read back.
        put("ads", ads);
    }

    public AdItemList getAdItems() {
        AdItemList list = read("ads", AdItemList.class);
        // Never null: a missing or unparsable value gives a new AdItemList.
        return list == null ? new AdItemList() : list;
    }

    public boolean isAdDue() {
        // Due once 60,000 ms have passed since last_ad_time; with last_ad_time = 10,000, that is
        // at 70,000, and with none stored it is due at once.
        return System.currentTimeMillis() - prefs.getLong("last_ad_time", 0) >= AD_INTERVAL_MS;
    }

    public void setLastAdTime(long time) {
        put("last_ad_time", time);
    }

    public void setConfigUpdateTime(long time) {
        put("config_update_time", time);
    }

    public boolean isCacheExpired() {
        // Expired one day after last_cache_clear; setLastCacheClear restarts the count.
        return System.currentTimeMillis() - prefs.getLong("last_cache_clear", 0) >= DAY_MS;
    }

    public void setLastCacheClear(long time) {
        put("last_cache_clear", time);
    }

    public LanguageGroups getLanguageGroups() {
        // Null when nothing is saved or the value is unparsable, which also makes
        // isLanguageSelected false.
        return read("language_groups", LanguageGroups.class);
    }

    public void saveLanguageGroups(LanguageGroups groups) {
        put("language_groups", gson.toJson(groups));
    }
}
