package com.zendador.menoma3ay.screen.contacts.network;

import com.zendador.menoma3ay.screen.contacts.model.TranslateResponse;

/**
 * Told the outcome of translating a contact's names.
 */
public interface TranslateCallback {
    void onTranslated(TranslateResponse translateResponse);

    void onTranslateError(String error);
}
