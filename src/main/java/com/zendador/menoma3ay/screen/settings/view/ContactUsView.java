package com.zendador.menoma3ay.screen.settings.view;

/**
 * The contact-us form as its presenter tells it.
 */
public interface ContactUsView {
    void showProgress();

    void hideProgress();

    void showSuccess(String message);

    void showError(String errorMessage);
}
