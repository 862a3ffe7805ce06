package com.zendador.menoma3ay.screen.BusinessEntity.view;

import com.zendador.menoma3ay.screen.entity.model.BusinessEntityResponse;

/**
 * What BusinessEntityPresenter tells its screen while loading a category's businesses.
 */
public interface BusinessEntityView {
    void showLoading();

    void showEntities(BusinessEntityResponse response);

    void showError(String error);
}
