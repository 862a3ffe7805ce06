package com.zendador.menoma3ay.screen.home;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.utils.FontUtils;

/**
 * Asks a signed-in user, a day after the first login, to rate the app; either answer turns the
 * prompt off.
 */
public final class PostLoginPrompt {
    private PostLoginPrompt() {
    }

    public static void show(Activity activity) {
        AppPreferences preferences = new AppPreferences(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_now, (dialog, which) -> {
                    preferences.setPromptEnabled(false);
                    FontUtils.rateApp(activity);
                })
                .setNegativeButton(R.string.rate_app_never, (dialog, which) -> preferences.setPromptEnabled(false))
                .show();
    }
}
