package com.zendador.menoma3ay.screen.settings.view;

import com.zendador.menoma3ay.screen.usersettings.model.ProfileUpdateResult;

/**
 * The settings tab as its presenter tells it.
 */
public interface SettingsView {
    void onProfileUpdated(ProfileUpdateResult result);

    void onError(String errorMsg);
}
