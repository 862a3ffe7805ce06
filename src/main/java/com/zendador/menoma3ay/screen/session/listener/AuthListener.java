package com.zendador.menoma3ay.screen.session.listener;

import com.zendador.menoma3ay.screen.session.ApiResponse;

/**
 * Answers of the profile sync: the account, an update the server asks for, or an error.
 */
public interface AuthListener {
    default void onRequestStarted() {
    }

    void onProfileReceived(ApiResponse response);

    default void onUpdateRequired(String message) {
    }

    void onAuthError(String message);
}
