/*
 * Makes the same opened-result request through NameSearchApi, but tied to a screen's life: search
 * keeps the call in pending, and onDestroy cancels it and drops the view, so a late answer is
 * discarded.
 */
package com.zendador.menoma3ay.screen.lookup.presenter;

import com.zendador.menoma3ay.screen.lookup.api.NameSearchApi;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;
import com.zendador.menoma3ay.screen.search.view.ProgressCallbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameSearchPresenterImpl implements NameSearchPresenter {
    private ProgressCallbacks view;
    private final NameSearchApi api;
    /**
     * Holds the latest call so onDestroy can cancel it; each search replaces it.
     */
    private Call<LogUpdate> pending;

    public NameSearchPresenterImpl(ProgressCallbacks view, NameSearchApi api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void search(String payload, int timeoutSeconds) {
        pending = api.search(payload, timeoutSeconds);
        pending.enqueue(new Callback<LogUpdate>() {
            @Override
            public void onResponse(Call<LogUpdate> call, Response<LogUpdate> response) {
                // The view check matters because this callback can still fire after onDestroy has
                // set the view to null.
                if (view != null && response.isSuccessful() && response.body() != null) view.onLogUpdate(response.body());
            }

            @Override
            public void onFailure(Call<LogUpdate> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) pending.cancel();
        view = null;
    }
}
