package com.zendador.menoma3ay.screen.auth.presenter;

/**
 * Signs in as a guest (device payload) or with a verified phone (ID token payload), or registers
 * the device; each payload is the Base64 JSON the API's "data" field carries.
 */
public interface LoginPresenter {
    void login(String payload, int timeoutSeconds);

    void loginWithProvider(String payload, int timeoutSeconds);

    void register(String payload, int timeoutSeconds);

    void onDestroy();
}
