/*
 * Asks CelebrityRepository for one page of a sub-category and reports to a CelebrityView2:
 * showLoading, then either showCelebrities or showError. The view field doubles as the liveness
 * flag that each callback checks.
 */
package com.zendador.menoma3ay.screen.celebrity.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;
import com.zendador.menoma3ay.screen.celebrity.view.CelebrityView2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a sub-category's celebrities for its screen; after onDestroy the pending page is
 * cancelled and nothing more is reported.
 */
public class CelebrityPresenter3 implements CelebrityLoader {
    private CelebrityView2 view;
    private final CelebrityRepository repository;
    /**
     * Replaced on each loadCelebrities call. An earlier page still in flight is not cancelled, and
     * its result still reaches the view.
     */
    private Call<CelebrityListData> pending;

    public CelebrityPresenter3(CelebrityView2 view, CelebrityRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadCelebrities(int subCategoryId, int page) {
        // view is not null-checked here, so calling loadCelebrities after onDestroy throws
        // NullPointerException.
        view.showLoading();
        pending = repository.getCelebrities(subCategoryId, page);
        pending.enqueue(new Callback<CelebrityListData>() {
            @Override
            public void onResponse(Call<CelebrityListData> call, Response<CelebrityListData> response) {
                if (view == null) return;
                // A 2xx status with an empty body counts as an error and is reported with
                // ApiClient.errorMessage.
                if (response.isSuccessful() && response.body() != null) view.showCelebrities(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<CelebrityListData> call, Throwable t) {
                if (view != null) view.showError(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) pending.cancel();
        view = null;
    }
}
