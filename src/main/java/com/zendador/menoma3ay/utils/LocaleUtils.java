package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.zendador.menoma3ay.application.data.local.AppPreferences;

import java.util.Locale;

/**
 * The app's chosen locale: getLocale reads the one the context's resources use; setLocale stores
 * the choice and applies it to them; getPreferredLocale is the stored choice (the resources' own
 * before any), which every screen applies as it starts.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getPreferredLocale(Context context) {
        String language = new AppPreferences(context).getAppLanguage();
        return language != null ? new Locale(language) : getLocale(context);
    }

    public static void setLocale(Context context, Locale locale) {
        new AppPreferences(context).setAppLanguage(locale.getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
