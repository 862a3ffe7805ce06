package com.zendador.menoma3ay.screen.catalog.presenter;

/**
 * Loads a country's main business categories; data is the Base64 JSON of the user's credentials.
 */
public interface BusinessPresenter {
    void loadCategories(String countryId, String data, int timeoutSeconds);
}
