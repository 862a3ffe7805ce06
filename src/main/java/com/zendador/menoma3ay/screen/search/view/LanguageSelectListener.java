package com.zendador.menoma3ay.screen.search.view;

import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem;

/**
 * Told of the language picked in TranslateDialog.
 */
public interface LanguageSelectListener {
    void onLanguageSelected(LanguageItem languageItem);
}
