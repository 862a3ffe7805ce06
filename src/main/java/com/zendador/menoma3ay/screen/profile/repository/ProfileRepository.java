/*
 * Hands profile requests to ApiService with nothing added. updateProfile forwards the payload and
 * its timeout, and uploadImage forwards the image map and the info and version bodies unchanged.
 * Callers enqueue the returned Call themselves.
 */
package com.zendador.menoma3ay.screen.profile.repository;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.profile.model.ImageUploadResponse;
import com.zendador.menoma3ay.screen.profile.model.UserProfileResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Where profile changes go: the API's profile and profile image endpoints.
 */
public class ProfileRepository {
    /**
     * Builds an ApiService from ApiClient.getClient() on each call; nothing is kept between
     * requests.
     */
    private ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    public Call<UserProfileResponse> updateProfile(String payload, int timeoutSeconds) {
        return api().updateProfile(payload, timeoutSeconds);
    }

    public Call<ImageUploadResponse> uploadImage(Map<String, RequestBody> image, RequestBody info, RequestBody version) {
        return api().uploadProfileImage(image, info, version);
    }
}
