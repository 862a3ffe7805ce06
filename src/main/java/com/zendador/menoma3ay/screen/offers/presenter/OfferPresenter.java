/*
 * Reports that an offer was seen. sendOfferView builds JSON with user_id and token, passes it
 * through PayloadUtils.translate and sends it with an eight-second timeout. The answer is ignored,
 * whether success or error status, and a failure is only written to the debug log.
 */
package com.zendador.menoma3ay.screen.offers.presenter;

import android.util.Log;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.Offer.view.OfferView;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.utils.PayloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the server that a user saw the offer.
 */
public class OfferPresenter {
    /**
     * Seconds passed to the endpoint alongside the payload; it is the same value SharePresenter
     * uses.
     */
    private static final int TIMEOUT_SECONDS = 8;
    private final OfferView view;

    public OfferPresenter(OfferView view) {
        this.view = view;
    }

    public void sendOfferView(String userId, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("token", token);
        } catch (JSONException e) {
            // JSONObject.put throws JSONException only for a null key or a non-finite number,
            // neither of which can occur with these fixed keys and string values.
            throw new IllegalStateException(e);
        }
        ApiClient.getClient().create(ApiService.class).sendOfferView(PayloadUtils.translate(json.toString()), TIMEOUT_SECONDS)
                .enqueue(new Callback<LogEntry>() {
                    @Override
                    public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                    }

                    @Override
                    public void onFailure(Call<LogEntry> call, Throwable t) {
                        Log.d("OfferPresenter", "sendOfferView: " + t.getMessage());
                    }
                });
    }
}
