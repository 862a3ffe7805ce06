/*
 * Fetches the country groups with one asynchronous request and hands the result, or an error text,
 * to a DialogCallbacks view. showProgress is called first. Nothing is kept here, so every call
 * makes a new request.
 */
package com.zendador.menoma3ay.screen.countries.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.countries.model.CountriesResponse;
import com.zendador.menoma3ay.screen.search.view.DialogCallbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * With no countries cached, asks the API for them and hands them to the screen.
 */
public class CountriesPresenter implements CountriesPresenterContract {
    private final DialogCallbacks view;

    public CountriesPresenter(DialogCallbacks view) {
        this.view = view;
    }

    @Override
    public void showEmpty() {
        view.showProgress();
        ApiClient.getClient().create(ApiService.class).getCountries().enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                // The whole CountriesResponse is handed over. An unsuccessful status or an empty
                // body goes to onFailure with the text ApiClient.errorMessage derives from the
                // response.
                if (response.isSuccessful() && response.body() != null) view.onCountriesLoaded(response.body());
                else view.onFailure(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }
}
