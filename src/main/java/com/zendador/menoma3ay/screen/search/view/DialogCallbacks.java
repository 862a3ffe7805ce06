/*
 * Three calls the country dialog answers: progress, a loaded CountriesResponse, or a failure
 * message.
 */
package com.zendador.menoma3ay.screen.search.view;

import com.zendador.menoma3ay.screen.countries.model.CountriesResponse;

/**
 * What CountriesPresenter tells the country dialog.
 */
public interface DialogCallbacks {
    void showProgress();

    void onFailure(String appErrorMessage);

    void onCountriesLoaded(CountriesResponse response);
}
