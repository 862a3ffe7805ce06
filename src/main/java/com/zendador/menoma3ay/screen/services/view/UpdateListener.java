package com.zendador.menoma3ay.screen.services.view;

/**
 * Told that the server asks for an update of the app.
 */
public interface UpdateListener {
    void onShowUpdate(String message);
}
