/*
 * Saves profile fields and uploads the profile image through ProfileRepository, reporting to a
 * ProfileUpdateView. Both calls split the outcome three ways. A 2xx with a body goes to
 * onProfileUpdated or onImageUploaded, an error status goes to onError with ApiClient's message
 * for the response, and a network failure goes to onFailure with the exception's message. Only
 * uploadImage wraps its request in showLoading and hideLoading.
 */
package com.zendador.menoma3ay.screen.profile.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.profile.model.ImageUploadResponse;
import com.zendador.menoma3ay.screen.profile.model.UserProfileResponse;
import com.zendador.menoma3ay.screen.profile.repository.ProfileRepository;
import com.zendador.menoma3ay.screen.settings.view.ProfileUpdateView;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdatePresenterImpl implements ProfileUpdatePresenter {
    private final ProfileUpdateView view;
    private final ProfileRepository repository;

    public ProfileUpdatePresenterImpl(ProfileUpdateView view, ProfileRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void updateProfile(String payload, int timeoutSeconds) {
        // No showLoading here: the view hears nothing until the answer or the failure arrives.
        repository.updateProfile(payload, timeoutSeconds).enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) view.onProfileUpdated(response.body());
                else view.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void uploadImage(Map<String, RequestBody> image, RequestBody info, RequestBody version) {
        view.showLoading();
        repository.uploadImage(image, info, version).enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                // hideLoading comes first in both callbacks, so the indicator started by
                // showLoading ends on every outcome before the result or error is shown.
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) view.onImageUploaded(response.body());
                else view.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                view.hideLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
}
