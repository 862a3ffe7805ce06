package com.zendador.menoma3ay.screen.profile.model;

/**
 * The answer to a profile image upload or removal: the image's address (empty once removed).
 */
public class ImageUploadResponse {
    private String imageUrl;
    private String apiKey;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getApiKey() {
        return apiKey;
    }
}
