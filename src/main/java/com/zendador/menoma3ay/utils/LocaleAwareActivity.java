package com.zendador.menoma3ay.utils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * An activity that knows the locale the app's resources are set to.
 */
public abstract class LocaleAwareActivity extends AppCompatActivity {
    public Locale getCurrentLocale() {
        return LocaleUtils.getLocale(this);
    }
}
