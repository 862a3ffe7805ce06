package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's chosen locale: getLocale reads the one the context's resources use, setLocale applies
 * a locale to them.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getPreferredLocale(Context context) {
        return getLocale(context);
    }

    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
