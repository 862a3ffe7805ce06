package com.zendador.menoma3ay.screen.subcategory.presenter;

/**
 * Loads the sub-categories of a business category in a country.
 */
public interface BusinessSubCategoryPresenter {
    void loadSubCategories(String countryId, String categoryId, String data, int timeoutSeconds);
}
