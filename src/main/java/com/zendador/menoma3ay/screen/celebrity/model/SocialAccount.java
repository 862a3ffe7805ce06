package com.zendador.menoma3ay.screen.celebrity.model;

/**
 * One social account added to a celebrity submission: its network's icon, the account id and
 * the network's name.
 */
public class SocialAccount {
    private final int icon;
    private final String link;
    private final String type;

    public SocialAccount(int icon, String link, String type) {
        this.icon = icon;
        this.link = link;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getAccountType() {
        return type;
    }
}
