package com.zendador.menoma3ay.screen.profile.presenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Saves the user's profile (name, email, birthdate, gender) and uploads or removes the profile
 * image.
 */
public interface ProfileUpdatePresenter {
    void updateProfile(String payload, int timeoutSeconds);

    void uploadImage(Map<String, RequestBody> image, RequestBody info, RequestBody version);
}
