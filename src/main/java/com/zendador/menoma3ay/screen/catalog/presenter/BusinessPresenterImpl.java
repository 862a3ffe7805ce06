/*
 * Fetches a country's main business categories and reports them to a BusinessView: showLoading2
 * first, then exactly one of showCategories or showError.
 */
package com.zendador.menoma3ay.screen.catalog.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.business.view.BusinessView;
import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessPresenterImpl implements BusinessPresenter {
    private final BusinessView view;

    public BusinessPresenterImpl(BusinessView view) {
        this.view = view;
    }

    @Override
    public void loadCategories(String countryId, String data, int timeoutSeconds) {
        view.showLoading2();
        // No handle to this call is kept, so it cannot be cancelled and its result is always
        // delivered to view.
        ApiClient.getClient().create(ApiService.class)
                .getBusinessCategories(countryId, data, timeoutSeconds)
                .enqueue(new Callback<BusinessCategoriesResult>() {
                    @Override
                    public void onResponse(Call<BusinessCategoriesResult> call, Response<BusinessCategoriesResult> response) {
                        // A 2xx status with an empty body is treated as an error, and
                        // ApiClient.errorMessage supplies the text.
                        if (response.isSuccessful() && response.body() != null) view.showCategories(response.body());
                        else view.showError(ApiClient.errorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<BusinessCategoriesResult> call, Throwable t) {
                        // Throwable.getMessage can return null, so showError may receive null.
                        view.showError(t.getMessage());
                    }
                });
    }
}
