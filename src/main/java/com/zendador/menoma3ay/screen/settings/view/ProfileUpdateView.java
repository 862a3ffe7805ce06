/*
 * Callbacks a presenter uses to drive the profile editor: a loading state around requests, then
 * the saved profile, the upload's answer, or an error.
 */
package com.zendador.menoma3ay.screen.settings.view;

import com.zendador.menoma3ay.screen.profile.model.ImageUploadResponse;
import com.zendador.menoma3ay.screen.profile.model.UserProfileResponse;

/**
 * The profile editor as its presenter tells it.
 */
public interface ProfileUpdateView {
    void showLoading();

    void hideLoading();

    void onProfileUpdated(UserProfileResponse profileResponse);

    void onImageUploaded(ImageUploadResponse imageUploadResponse);

    void onError(String error);

    void onFailure(String message);
}
