package com.zendador.menoma3ay.screen.session.api;

/**
 * Syncs the signed-in user's account; payload is the Base64 JSON of user id, api key, device and
 * locale.
 */
public interface ApiClient {
    void syncProfile(String payload, int timeoutSeconds);
}
