/*
 * Saves the notification setting through SettingsRepository and reports the answer to
 * SettingsView. onDestroy cancels the latest call and drops the view. Both callbacks then return
 * without touching the screen.
 */
package com.zendador.menoma3ay.screen.usersettings.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.settings.view.SettingsView;
import com.zendador.menoma3ay.screen.usersettings.model.ProfileUpdateResult;
import com.zendador.menoma3ay.screen.usersettings.repository.SettingsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsPresenterImpl implements SettingsPresenter {
    private SettingsView view;
    private final SettingsRepository repository;
    /**
     * Holds only the most recent call. An earlier update is no longer reachable for cancelling.
     */
    private Call<ProfileUpdateResult> pending;

    public SettingsPresenterImpl(SettingsView view, SettingsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void updateNotificationSettings(String payload, int timeoutSeconds) {
        pending = repository.updateNotificationSettings(payload, timeoutSeconds);
        pending.enqueue(new Callback<ProfileUpdateResult>() {
            @Override
            public void onResponse(Call<ProfileUpdateResult> call, Response<ProfileUpdateResult> response) {
                // A call cancelled in onDestroy still ends in onFailure, and a late answer may
                // still arrive. The null checks keep both away from a closed screen.
                if (view == null) return;
                // A non-2xx reply or an empty body goes to onError, with text built from the
                // response.
                if (response.isSuccessful() && response.body() != null) view.onProfileUpdated(response.body());
                else view.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<ProfileUpdateResult> call, Throwable t) {
                if (view != null) view.onError(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // pending is null until the first update, so the check covers closing before any request.
        if (pending != null) pending.cancel();
        view = null;
    }
}
