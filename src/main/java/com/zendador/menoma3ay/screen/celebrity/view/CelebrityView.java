package com.zendador.menoma3ay.screen.celebrity.view;

import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;

/**
 * What the celebrity search presenter tells its screen.
 */
public interface CelebrityView {
    void showLoading();

    void hideLoading();

    void onCelebritiesLoaded(CelebrityListData data);

    void onError(String error);
}
