package com.zendador.menoma3ay.utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * An activity that knows the locale the app is set to: the user's stored choice.
 */
public abstract class LocaleAwareActivity extends AppCompatActivity {
    public Locale getCurrentLocale() {
        return LocaleUtils.getPreferredLocale(this);
    }
}
