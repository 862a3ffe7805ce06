package com.zendador.menoma3ay.screen.message.presenter;

/**
 * Sends an anonymous message to a phone number; payload is the Base64 JSON of sender, number and
 * text.
 */
public interface MessageSender {
    void send(String payload, int timeoutSeconds);
}
