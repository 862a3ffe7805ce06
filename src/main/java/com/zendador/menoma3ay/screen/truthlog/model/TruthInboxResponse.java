package com.zendador.menoma3ay.screen.truthlog.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's inbox of anonymous messages, newest first, with the token to keep when it changed.
 */
public class TruthInboxResponse {
    private String token;
    private List<TruthMessage> messages = new ArrayList<>();

    public String getToken() {
        return token;
    }

    public List<TruthMessage> getMessages() {
        return messages;
    }
}
