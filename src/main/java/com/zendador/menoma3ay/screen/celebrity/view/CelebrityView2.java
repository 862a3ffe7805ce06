package com.zendador.menoma3ay.screen.celebrity.view;

import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;

/**
 * What the sub-category celebrity loader tells its screen.
 */
public interface CelebrityView2 {
    void showLoading();

    void showCelebrities(CelebrityListData listData);

    void showError(String message);

    void onRefresh();
}
