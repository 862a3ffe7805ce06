package com.zendador.menoma3ay.screen.BusinessSubCategory.view;

import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;

/**
 * What BusinessSubCategoryPresenter tells its screen while loading sub-categories.
 */
public interface SubCategoryView {
    void showLoading();

    void onDataLoaded(BusinessCategoriesResult businessCategoriesResult);

    void onError(String errorBody);
}
