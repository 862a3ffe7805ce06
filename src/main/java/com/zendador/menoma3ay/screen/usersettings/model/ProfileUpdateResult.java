package com.zendador.menoma3ay.screen.usersettings.model;

/**
 * The answer to a profile settings change: the profile image, when the account has one.
 */
public class ProfileUpdateResult {
    private String imageUrl;
    private String message;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }
}
