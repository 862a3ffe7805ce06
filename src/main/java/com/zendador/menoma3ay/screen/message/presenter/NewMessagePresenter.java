/*
 * Sends an anonymous message through the API's sendTruthMessage endpoint and reports to the
 * NewMessageView. A success passes the server's LogEntry to onMessageSent, and an error status
 * shows ApiClient's message for the response. A failure calls onRetryStopped before showError.
 * Nothing cancels the request, so the view must still be usable when the answer arrives.
 */
package com.zendador.menoma3ay.screen.message.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.newMessage.view.NewMessageView;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMessagePresenter implements MessageSender {
    private final NewMessageView view;

    public NewMessagePresenter(NewMessageView view) {
        this.view = view;
    }

    @Override
    public void send(String payload, int timeoutSeconds) {
        ApiClient.getClient().create(ApiService.class).sendTruthMessage(payload, timeoutSeconds).enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                if (response.isSuccessful() && response.body() != null) view.onMessageSent(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                view.onRetryStopped();
                view.showError(t.getMessage());
            }
        });
    }
}
