package com.zendador.menoma3ay.screen.entity.presenter;

/**
 * Loads the businesses listed in a category of a country.
 */
public interface BusinessEntityPresenter {
    void getBusinessEntities(String countryId, String categoryId, String data, int timeoutSeconds);
}
