package com.zendador.menoma3ay.screen.points.model;

/**
 * The user's points and the link that earns more when others install through it.
 */
public class ShareInfoResponse {
    private int points;
    private String shareLink = "";

    public int getPoints() {
        return points;
    }

    public String getShareLink() {
        return shareLink;
    }
}
