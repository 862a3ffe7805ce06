package com.zendador.menoma3ay.screen.home.fragments.business.entity.view;

import com.google.gson.JsonObject;

/**
 * What EntityDetailsPresenter tells its screen about one business's details.
 */
public interface EntityDetailsView {
    void onEntityDetailsLoaded(JsonObject baseResponse);

    void onError(String error);

    void hideLoading();
}
