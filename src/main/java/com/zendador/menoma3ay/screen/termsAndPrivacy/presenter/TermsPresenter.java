package com.zendador.menoma3ay.screen.termsAndPrivacy.presenter;

/**
 * Loads the terms of use (fetchTerms) or the privacy policy (loadContent) as HTML.
 */
public interface TermsPresenter {
    void fetchTerms();

    void loadContent();

    void onDestroy();
}
