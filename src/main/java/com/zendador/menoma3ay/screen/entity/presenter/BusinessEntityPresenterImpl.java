/*
 * Requests the businesses of one country and category and passes them to a BusinessEntityView.
 * showLoading is called before the request, and exactly one of showEntities or showError follows
 * when it ends. The call is asynchronous, so the method returns before either callback.
 */
package com.zendador.menoma3ay.screen.entity.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.BusinessEntity.view.BusinessEntityView;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntityResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessEntityPresenterImpl implements BusinessEntityPresenter {
    private final BusinessEntityView view;

    public BusinessEntityPresenterImpl(BusinessEntityView view) {
        this.view = view;
    }

    @Override
    public void getBusinessEntities(String countryId, String categoryId, String data, int timeoutSeconds) {
        view.showLoading();
        // All four arguments reach the endpoint unchanged. Nothing is validated or cached here, so
        // each call makes a new request.
        ApiClient.getClient().create(ApiService.class)
                .getBusinessEntities(countryId, categoryId, data, timeoutSeconds)
                .enqueue(new Callback<BusinessEntityResponse>() {
                    @Override
                    public void onResponse(Call<BusinessEntityResponse> call, Response<BusinessEntityResponse> response) {
                        // An empty body on a 2xx reply is treated as an error, which keeps null
                        // out of showEntities.
                        if (response.isSuccessful() && response.body() != null) view.showEntities(response.body());
                        else view.showError(ApiClient.errorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<BusinessEntityResponse> call, Throwable t) {
                        view.showError(t.getMessage());
                    }
                });
    }
}
