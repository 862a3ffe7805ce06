/*
 * Loads one business's details as an untyped Gson JsonObject and reports them to an
 * EntityDetailsView. In both outcomes hideLoading comes first, followed by either
 * onEntityDetailsLoaded or onError. The request is asynchronous, so getEntityDetails returns
 * before either callback runs.
 */
package com.zendador.menoma3ay.screen.details.presenter;

import com.google.gson.JsonObject;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.home.fragments.business.entity.view.EntityDetailsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityDetailsPresenterImpl implements EntityDetailsPresenter {
    private final EntityDetailsView view;

    public EntityDetailsPresenterImpl(EntityDetailsView view) {
        this.view = view;
    }

    @Override
    public void getEntityDetails(String entityId, String data, int timeoutSeconds) {
        // entityId, data and timeoutSeconds reach the endpoint unchanged. The body stays raw JSON,
        // so the view reads its fields by name.
        ApiClient.getClient().create(ApiService.class)
                .getEntityDetails(entityId, data, timeoutSeconds)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        view.hideLoading();
                        if (response.isSuccessful() && response.body() != null) view.onEntityDetailsLoaded(response.body());
                        else view.onError(ApiClient.errorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The failure text is the throwable's message and may be null.
                        view.hideLoading();
                        view.onError(t.getMessage());
                    }
                });
    }
}
