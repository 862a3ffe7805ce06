/*
 * Sends feedback through ContactUsRepository and drives a ContactUsView from it. Progress is shown
 * before the request. On every outcome it is hidden first, and then exactly one of showSuccess or
 * showError follows.
 */
package com.zendador.menoma3ay.screen.contactus.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.contactus.data.ContactUsRepository;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.settings.view.ContactUsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsPresenterImpl implements ContactUsPresenter {
    private final ContactUsView view;
    private final ContactUsRepository repository;

    public ContactUsPresenterImpl(ContactUsView view, ContactUsRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void sendFeedback(String payload, int timeoutSeconds) {
        view.showProgress();
        repository.sendFeedback(payload, timeoutSeconds).enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                view.hideProgress();
                // The success text is the message the server put in the LogEntry. An empty body
                // falls to the error branch, with the text ApiClient.errorMessage derives.
                if (response.isSuccessful() && response.body() != null) view.showSuccess(response.body().getMessage());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                view.hideProgress();
                // A transport failure reports the throwable's message, which may be null.
                view.showError(t.getMessage());
            }
        });
    }
}
