package com.zendador.menoma3ay.screen.points.model;

/**
 * The answer to a redeem request: the points left and what to tell the user.
 */
public class RedeemResponse {
    private int points;
    private String message;

    public int getPoints() {
        return points;
    }

    public String getMessage() {
        return message;
    }
}
