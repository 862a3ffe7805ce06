package com.zendador.menoma3ay.screen.login.view;

import com.zendador.menoma3ay.screen.login.model.LoginResponse;

/**
 * A screen that signs the user in (login) or registers the device (terms); each answers the
 * calls of its own flow.
 */
public interface LoginView {
    default void onLoginSuccess(LoginResponse user) {
    }

    default void onLoginError(String err) {
    }

    default void onLoginFinished() {
    }

    default void onRegisterStart() {
    }

    default void onRegisterSuccess(LoginResponse response) {
    }

    default void onRegisterError(String errorMsg) {
    }
}
