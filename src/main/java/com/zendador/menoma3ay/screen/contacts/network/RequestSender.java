/*
 * Sends one name-translation request and passes the outcome to the TranslateCallback given at
 * construction. send returns at once because the request is enqueued. The callback is told once
 * per send, either with the decoded TranslateResponse or with an error text.
 */
package com.zendador.menoma3ay.screen.contacts.network;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.contacts.model.TranslateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the API to translate a contact's names; payload is the Base64 JSON naming the contact and
 * the source and target languages.
 */
public class RequestSender {
    private final TranslateCallback callback;

    public RequestSender(TranslateCallback callback) {
        this.callback = callback;
    }

    public void send(String payload, int timeoutSeconds) {
        ApiClient.getClient().create(ApiService.class).translateNames(payload, timeoutSeconds).enqueue(new Callback<TranslateResponse>() {
            @Override
            public void onResponse(Call<TranslateResponse> call, Response<TranslateResponse> response) {
                // A 2xx reply with an empty body also counts as an error, so onTranslated never
                // receives null.
                if (response.isSuccessful() && response.body() != null) callback.onTranslated(response.body());
                else callback.onTranslateError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<TranslateResponse> call, Throwable t) {
                // Network failures and unreadable replies end here, and the throwable's message
                // may be null.
                callback.onTranslateError(t.getMessage());
            }
        });
    }
}
