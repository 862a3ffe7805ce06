/*
 * Loads the sub-categories of one business category in a country and reports them to the
 * SubCategoryView.
 */
package com.zendador.menoma3ay.screen.subcategory.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.BusinessSubCategory.view.SubCategoryView;
import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessSubCategoryPresenterImpl implements BusinessSubCategoryPresenter {
    private final SubCategoryView view;

    public BusinessSubCategoryPresenterImpl(SubCategoryView view) {
        this.view = view;
    }

    @Override
    public void loadSubCategories(String countryId, String categoryId, String data, int timeoutSeconds) {
        // This presenter never hides the loading state. The view must clear it in onDataLoaded or
        // onError, and exactly one of them follows each request.
        view.showLoading();
        // countryId and categoryId go as separate arguments, while data carries the encoded
        // payload. A new service object is created for each call.
        ApiClient.getClient().create(ApiService.class)
                .getBusinessSubCategories(countryId, categoryId, data, timeoutSeconds)
                .enqueue(new Callback<BusinessCategoriesResult>() {
                    @Override
                    public void onResponse(Call<BusinessCategoriesResult> call, Response<BusinessCategoriesResult> response) {
                        // A non-2xx reply or an empty body goes to onError, with text built from
                        // the response.
                        if (response.isSuccessful() && response.body() != null) view.onDataLoaded(response.body());
                        else view.onError(ApiClient.errorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<BusinessCategoriesResult> call, Throwable t) {
                        // Network failures and timeouts arrive here with the throwable's message,
                        // which may be null.
                        view.onError(t.getMessage());
                    }
                });
    }
}
