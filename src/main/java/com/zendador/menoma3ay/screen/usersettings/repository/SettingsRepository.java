/*
 * Sends the user's notification settings to the API. Each call builds the service from the shared
 * ApiClient and returns a Retrofit Call that has not run yet, so the caller still has to enqueue
 * or execute it.
 */
package com.zendador.menoma3ay.screen.usersettings.repository;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.usersettings.model.ProfileUpdateResult;

import retrofit2.Call;

/**
 * Where the user's settings go: the API's notification settings endpoint.
 */
public class SettingsRepository {
    public Call<ProfileUpdateResult> updateNotificationSettings(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).updateNotificationSettings(payload, timeoutSeconds);
    }
}
