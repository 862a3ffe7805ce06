package com.zendador.menoma3ay.screen.lookup.presenter;

/**
 * Searches by name; payload is the Base64 JSON of the user, query, country and page.
 */
public interface NameSearchPresenter {
    void search(String payload, int timeoutSeconds);

    void onDestroy();
}
