/*
 * Loads the user's points and runs redeems, reporting to the ShareView. payload builds each
 * request from the user stored in AppPreferences: user_id and api_key, plus type for a redeem, all
 * passed through PayloadUtils.translate. loadPoints starts with showLoading and, on success, calls
 * showPoints then onShareInfoLoaded. redeemPoints starts with onRedeemStarted and ends with
 * onRedeemStopped on every answer or failure, before onRedeemSuccess and onRedeemResult or
 * onError.
 */
package com.zendador.menoma3ay.screen.points.presenter;

import android.content.Context;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.points.model.RedeemResponse;
import com.zendador.menoma3ay.screen.points.model.ShareInfoResponse;
import com.zendador.menoma3ay.screen.share.view.ShareView;
import com.zendador.menoma3ay.utils.PayloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in user's points and redeems them: type "0" asks what a redeem would give,
 * "1" confirms it.
 */
public class SharePresenter {
    private static final int TIMEOUT_SECONDS = 8;
    private final ShareView view;

    public SharePresenter(ShareView view) {
        this.view = view;
    }

    /**
     * A null redeemType leaves out the type key, which is how loadPoints asks for points alone;
     * "0" or "1" adds it for a redeem.
     */
    private String payload(String redeemType) {
        Context context = view.getContext();
        // With no context or no stored login, user stays null and both fields are sent as empty
        // strings instead of throwing.
        LoginResponse user = context == null ? null : new AppPreferences(context).getLoginResponse();
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user == null ? "" : user.getUserId());
            json.put("api_key", user == null ? "" : user.getApiKey());
            if (redeemType != null) json.put("type", redeemType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return PayloadUtils.translate(json.toString());
    }

    /**
     * Builds a new ApiService from ApiClient.getClient() for each request.
     */
    private ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    public void loadPoints() {
        view.showLoading();
        api().getPoints(payload(null), TIMEOUT_SECONDS).enqueue(new Callback<ShareInfoResponse>() {
            @Override
            public void onResponse(Call<ShareInfoResponse> call, Response<ShareInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    view.showPoints();
                    view.onShareInfoLoaded(response.body());
                } else {
                    view.onError(ApiClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ShareInfoResponse> call, Throwable t) {
                view.onError(t.getMessage());
            }
        });
    }

    public void redeemPoints(String redeemType) {
        view.onRedeemStarted(redeemType);
        api().redeemPoints(payload(redeemType), TIMEOUT_SECONDS).enqueue(new Callback<RedeemResponse>() {
            @Override
            public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                // Called first in both callbacks so the redeem state ends whatever the outcome;
                // for example, a 500 runs onRedeemStopped and then onError.
                view.onRedeemStopped();
                if (response.isSuccessful() && response.body() != null) {
                    view.onRedeemSuccess();
                    view.onRedeemResult(response.body());
                } else {
                    view.onError(ApiClient.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<RedeemResponse> call, Throwable t) {
                view.onRedeemStopped();
                view.onError(t.getMessage());
            }
        });
    }
}
