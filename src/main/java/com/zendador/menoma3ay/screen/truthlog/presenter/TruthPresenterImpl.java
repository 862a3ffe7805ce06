/*
 * Loads the anonymous-message inbox and deletes messages, reporting to TruthView. Both methods
 * take an encoded payload and a timeout from the caller. Transport failures from either one go
 * through failed. IO problems go to onNetworkError, and all other errors go to showError.
 */
package com.zendador.menoma3ay.screen.truthlog.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.truth.view.TruthView;
import com.zendador.menoma3ay.screen.truthlog.model.TruthInboxResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TruthPresenterImpl implements TruthPresenter {
    private final TruthView view;

    public TruthPresenterImpl(TruthView view) {
        this.view = view;
    }

    /**
     * Creates a new service object on each request.
     */
    private ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    @Override
    public void loadInbox(String payload, int timeoutSeconds) {
        // Only loading the inbox shows progress. Nothing here hides it, so the view must clear it
        // in whichever callback follows.
        view.showLoading();
        api().getTruthInbox(payload, timeoutSeconds).enqueue(new Callback<TruthInboxResponse>() {
            @Override
            public void onResponse(Call<TruthInboxResponse> call, Response<TruthInboxResponse> response) {
                if (!response.isSuccessful() || response.body() == null) view.showError(ApiClient.errorMessage(response));
                else {
                    // An empty inbox gets both calls, onDataEmpty first and then onInboxLoaded
                    // with the empty list. The view must not treat onInboxLoaded as a sign that
                    // there are messages.
                    if (response.body().getMessages().isEmpty()) view.onDataEmpty();
                    view.onInboxLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<TruthInboxResponse> call, Throwable t) {
                failed(t);
            }
        });
    }

    @Override
    public void sendReply(String payload, int timeoutSeconds) {
        // Despite the name, this calls the delete endpoint. The LogEntry reply carries the text to
        // show, and the id and token when they changed.
        api().deleteTruthMessage(payload, timeoutSeconds).enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                if (response.isSuccessful() && response.body() != null) view.onMessageDeleted(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                failed(t);
            }
        });
    }

    private void failed(Throwable t) {
        // Timeouts and lost connections are IOExceptions, so they end up in onNetworkError. Other
        // throwables, such as a failed parse of the reply, go to showError.
        if (t instanceof IOException) view.onNetworkError(t.getMessage());
        else view.showError(t.getMessage());
    }
}
