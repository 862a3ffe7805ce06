package com.zendador.menoma3ay.screen.lookup.model;

/**
 * The answer to a change of the search log, with the api key to use from now on when it changed.
 */
public class LogUpdate {
    private String message;
    private String apiKey;
    private String token;

    public String getMessage() {
        return message;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getToken() {
        return token;
    }
}
