/*
 * Runs one profile sync and reports it to the AuthListener. onRequestStarted fires before the
 * request goes out. Then exactly one of onAuthError, onUpdateRequired or onProfileReceived follows
 * for each request.
 */
package com.zendador.menoma3ay.screen.session.api;

import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.session.ApiResponse;
import com.zendador.menoma3ay.screen.session.listener.AuthListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiClientImpl implements ApiClient {
    private static final int STATUS_UPDATE_REQUIRED = 2;
    private final AuthListener listener;

    public ApiClientImpl(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void syncProfile(String payload, int timeoutSeconds) {
        listener.onRequestStarted();
        com.zendador.menoma3ay.application.network.ApiClient.getClient().create(ApiService.class)
                .syncProfile(payload, timeoutSeconds).enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();
                        // A non-2xx reply and a 2xx reply with no body are treated alike: both go
                        // to onAuthError with text built from the response.
                        if (!response.isSuccessful() || body == null) {
                            listener.onAuthError(com.zendador.menoma3ay.application.network.ApiClient.errorMessage(response));
                        } else if (body.getStatus() == STATUS_UPDATE_REQUIRED) {
                            listener.onUpdateRequired(body.getMessage());
                        } else {
                            listener.onProfileReceived(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // A dropped connection or a timeout lands here. The throwable's message
                        // may be null, and it is passed on as it is.
                        listener.onAuthError(t.getMessage());
                    }
                });
    }
}
