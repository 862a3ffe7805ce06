package com.zendador.menoma3ay.screen.celebrity.view;

/**
 * The add-a-celebrity form as its presenter tells it.
 */
public interface AddCelebrityView {
    void showLoading();

    void hideLoading();

    void onSubmitSuccess(String message);

    void onSubmitFailed(String message);
}
