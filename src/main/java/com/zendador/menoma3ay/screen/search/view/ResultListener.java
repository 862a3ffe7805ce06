package com.zendador.menoma3ay.screen.search.view;

/**
 * Told when a screen it opened is done, with what was picked there.
 */
public interface ResultListener {
    void onResult(String response);
}
