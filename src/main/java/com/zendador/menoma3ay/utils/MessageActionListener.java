package com.zendador.menoma3ay.utils;

/**
 * Told when the user asks to delete the message a dialog shows.
 */
public interface MessageActionListener {
    void onDeleteMessage();
}
