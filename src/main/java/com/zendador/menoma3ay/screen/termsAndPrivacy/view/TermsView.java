package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

/**
 * A page of terms or privacy text (HTML) as its presenter tells it.
 */
public interface TermsView {
    void showLoading();

    void hideLoading();

    void showContent(Object response);

    void onMessage(String message);
}
