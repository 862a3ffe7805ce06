/*
 * Runs keyword searches against CelebrityRepository and reports them to a CelebrityView,
 * cancelling any search still running when a new one starts. The view is final and there is no
 * teardown method, so results reach it for as long as the presenter exists.
 */
package com.zendador.menoma3ay.screen.celebrity.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;
import com.zendador.menoma3ay.screen.celebrity.view.CelebrityView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityPresenterImpl2 implements CelebrityPresenter2 {
    private final CelebrityView view;
    private final CelebrityRepository repository;
    /**
     * The latest search. A newer one cancels it, so a superseded query's page never reaches the
     * view.
     */
    private Call<CelebrityListData> call;

    public CelebrityPresenterImpl2(CelebrityView view, CelebrityRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void searchCelebrities(String keyword, int pageSize, int page) {
        // showLoading runs before the older search is cancelled, so the loading indicator stays up
        // across a replaced search.
        view.showLoading();
        if (call != null) call.cancel();
        call = repository.searchCelebrities(keyword, pageSize, page);
        call.enqueue(new Callback<CelebrityListData>() {
            @Override
            public void onResponse(Call<CelebrityListData> call, Response<CelebrityListData> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) view.onCelebritiesLoaded(response.body());
                else view.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<CelebrityListData> call, Throwable t) {
                // This call is the callback's parameter, not the field, so the check applies to
                // the superseded request itself. A cancelled search returns without hiding the
                // loading indicator that the newer search has shown.
                if (call.isCanceled()) return;
                view.hideLoading();
                view.onError(t.getMessage());
            }
        });
    }
}
