package com.zendador.menoma3ay.screen.lookup.presenter;

/**
 * Tells the server which result the user opened; payload is the Base64 JSON of the user and the
 * contact.
 */
public interface ContactPresenter {
    void requestContact(String payload, int timeoutSeconds);
}
