package com.zendador.menoma3ay.screen.countries.presenter;

/**
 * Fills a country list that has nothing cached yet.
 */
public interface CountriesPresenterContract {
    void showEmpty();
}
