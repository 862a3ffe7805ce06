package com.zendador.menoma3ay.screen.usersettings.presenter;

/**
 * Saves whether the user gets notifications; payload is the Base64 JSON of the user and the
 * choice.
 */
public interface SettingsPresenter {
    void updateNotificationSettings(String payload, int timeoutSeconds);

    void onDestroy();
}
