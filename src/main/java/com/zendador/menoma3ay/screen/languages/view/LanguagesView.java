package com.zendador.menoma3ay.screen.languages.view;

import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;

/**
 * The first-run language picker as its presenter sees it.
 */
public interface LanguagesView {
    void showContent();

    void showError(String errorMessage);

    void onLanguagesLoaded(LanguageGroups languageGroups);
}
