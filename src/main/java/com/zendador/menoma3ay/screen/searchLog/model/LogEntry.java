package com.zendador.menoma3ay.screen.searchLog.model;

/**
 * The server's answer to a change (a message sent or deleted, a log entry removed): what to tell
 * the user, and the user id and token to keep when they changed.
 */
public class LogEntry {
    private String message;
    private String userId;
    private String token;

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
