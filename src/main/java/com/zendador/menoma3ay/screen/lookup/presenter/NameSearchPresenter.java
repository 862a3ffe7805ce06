package com.zendador.menoma3ay.screen.lookup.presenter;

/**
 * Tells the server which search result the user opened (it goes into the search log); payload is
 * the Base64 JSON of the user and the contact.
 */
public interface NameSearchPresenter {
    void search(String payload, int timeoutSeconds);

    void onDestroy();
}
