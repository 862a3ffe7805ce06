package com.zendador.menoma3ay.screen.lookup.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.errors.NoNetworkException;
import com.zendador.menoma3ay.screen.lookup.api.NameSearchApi;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;
import com.zendador.menoma3ay.screen.search.view.SearchCallbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameSearchPresenterImpl implements NameSearchPresenter {
    private SearchCallbacks view;
    private final NameSearchApi api;
    private Call<SearchResult> pending;

    public NameSearchPresenterImpl(SearchCallbacks view, NameSearchApi api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void search(String payload, int timeoutSeconds) {
        view.showProgress();
        pending = api.search(payload, timeoutSeconds);
        pending.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                if (view == null) return;
                view.hideProgress();
                if (response.isSuccessful() && response.body() != null) view.onSearchResult(response.body());
                else view.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                if (view == null || call.isCanceled()) return;
                view.hideProgress();
                if (t instanceof NoNetworkException) view.onNetworkError();
                else view.onError(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) pending.cancel();
        view = null;
    }
}
