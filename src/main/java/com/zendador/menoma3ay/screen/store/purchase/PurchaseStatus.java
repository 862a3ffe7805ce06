package com.zendador.menoma3ay.screen.store.purchase;

/**
 * The server's answer to a store purchase or restore: a code (0 done, 1 buy the last offer, other
 * values explained by message) and the token to keep when it changed.
 */
public class PurchaseStatus {
    private int code;
    private String message;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
