/*
 * Makes the same languages request for the first-run picker's LanguagesView. It does not hide the
 * content beforehand. On success showContent precedes onLanguagesLoaded, so the list is visible
 * when it fills.
 */
package com.zendador.menoma3ay.screen.languagelist.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.languages.view.LanguagesView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the API for the app's languages and hands them, or the failure, to the first-run picker.
 */
public class LanguagesPresenter {
    private final LanguagesView view;

    public LanguagesPresenter(LanguagesView view) {
        this.view = view;
    }

    public void fetchLanguages() {
        // Makes one asynchronous request per fetchLanguages call. Nothing is cached, so calling
        // again fetches again.
        ApiClient.getClient().create(ApiService.class).getLanguages().enqueue(new Callback<LanguageGroups>() {
            @Override
            public void onResponse(Call<LanguageGroups> call, Response<LanguageGroups> response) {
                if (response.isSuccessful() && response.body() != null) {
                    view.showContent();
                    view.onLanguagesLoaded(response.body());
                } else {
                    // Failures leave the content state as it was and report only text. For a
                    // transport failure in onFailure that text may be null.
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
