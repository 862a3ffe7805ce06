package com.zendador.menoma3ay.screen.setLanguage.view;

/**
 * A screen that moves on once a language is chosen.
 */
public interface SetLanguageView {
    void onNavigateNext(String nextScreen);
}
