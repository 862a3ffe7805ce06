package com.zendador.menoma3ay.screen.business.view;

import com.zendador.menoma3ay.screen.category.model.BusinessCategoriesResult;

/**
 * The business directory's main categories as their presenter tells them.
 */
public interface BusinessView {
    void showLoading2();

    void showError(String msg);

    void showCategories(BusinessCategoriesResult result);
}
