package com.zendador.menoma3ay.screen.truthlog.presenter;

/**
 * Loads the user's inbox of anonymous messages and deletes one of them (sendReply, with the
 * message's id in the payload).
 */
public interface TruthPresenter {
    void loadInbox(String payload, int timeoutSeconds);

    void sendReply(String payload, int timeoutSeconds);
}
