package com.zendador.menoma3ay.screen.billing.purchase;

/**
 * The server's word on a store purchase: whether it verified, what to tell the user, the
 * subscription it gives and the searches now allowed.
 */
public class PurchaseResult {
    private boolean successful;
    private String message;
    private String subscription;
    private int limit;
    private String token;

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public String getSubscription() {
        return subscription;
    }

    public int getLimit() {
        return limit;
    }

    public String getToken() {
        return token;
    }
}
