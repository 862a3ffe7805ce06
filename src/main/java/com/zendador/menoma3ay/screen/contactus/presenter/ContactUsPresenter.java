package com.zendador.menoma3ay.screen.contactus.presenter;

/**
 * Sends the user's feedback; payload is the Base64 JSON of the user, type and message.
 */
public interface ContactUsPresenter {
    void sendFeedback(String payload, int timeoutSeconds);
}
