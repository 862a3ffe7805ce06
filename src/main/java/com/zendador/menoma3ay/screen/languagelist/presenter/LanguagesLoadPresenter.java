/*
 * Fetches LanguageGroups for the settings language list, one request per load call. hideContent
 * runs before the request, and showContent only after a good reply, just ahead of
 * onLanguagesLoaded. It uses the setLanguage package's LanguagesView, not the first-run picker's.
 */
package com.zendador.menoma3ay.screen.languagelist.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.setLanguage.view.LanguagesView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the app's languages for the settings tab, hiding the list until they arrive.
 */
public class LanguagesLoadPresenter {
    private final LanguagesView view;

    public LanguagesLoadPresenter(LanguagesView view) {
        this.view = view;
    }

    public void load() {
        // On an error the content stays hidden and only showError is called.
        view.hideContent();
        ApiClient.getClient().create(ApiService.class).getLanguages().enqueue(new Callback<LanguageGroups>() {
            @Override
            public void onResponse(Call<LanguageGroups> call, Response<LanguageGroups> response) {
                // A 2xx reply with no body is handled as an error.
                if (response.isSuccessful() && response.body() != null) {
                    view.showContent();
                    view.onLanguagesLoaded(response.body());
                } else {
                    view.showError(ApiClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<LanguageGroups> call, Throwable t) {
                view.showError(t.getMessage());
            }
        });
    }
}
