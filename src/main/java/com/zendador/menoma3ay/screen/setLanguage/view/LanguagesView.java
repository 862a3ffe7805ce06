package com.zendador.menoma3ay.screen.setLanguage.view;

import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;

/**
 * The settings tab's language list as its presenter sees it.
 */
public interface LanguagesView {
    void hideContent();

    void showError(String errorMessage);

    void showContent();

    void onLanguagesLoaded(LanguageGroups groups);
}
