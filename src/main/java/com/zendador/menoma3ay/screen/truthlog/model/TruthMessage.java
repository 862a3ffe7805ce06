package com.zendador.menoma3ay.screen.truthlog.model;

/**
 * One anonymous message in the inbox: its text and when it came.
 */
public class TruthMessage {
    private long id;
    private String message;
    private String date;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
