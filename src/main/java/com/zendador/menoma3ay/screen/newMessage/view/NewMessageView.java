package com.zendador.menoma3ay.screen.newMessage.view;

import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;

/**
 * The new-message screen as its presenter tells it: the message went, it failed, or sending
 * stopped.
 */
public interface NewMessageView {
    void onMessageSent(LogEntry logEntry);

    void showError(String msg);

    void onRetryStopped();
}
