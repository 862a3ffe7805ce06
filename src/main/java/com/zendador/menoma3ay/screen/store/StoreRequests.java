/*
 * Builds the requests shared by the store presenters. Each request carries the signed-in user's id
 * and api key from AppPreferences, plus the given key/value pairs, and all use one timeout.
 */
package com.zendador.menoma3ay.screen.store;

import android.content.Context;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.utils.PayloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store screens' requests: the signed-in user's credentials plus the given fields, as the
 * API's Base64 "data".
 */
public final class StoreRequests {
    public static final int TIMEOUT_SECONDS = 8;

    private StoreRequests() {
    }

    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /**
     * Arguments alternate between key and value. For example, ("order_id", "7") adds
     * "order_id":"7" to the two user fields. A trailing key with no value is dropped, because the
     * loop needs i+1 within bounds. A key that is not a String throws ClassCastException.
     */
    public static String payload(Context context, Object... keysAndValues) {
        LoginResponse user = new AppPreferences(context).getLoginResponse();
        JSONObject json = new JSONObject();
        try {
            // With no stored login, both fields are sent as empty strings and the request still
            // goes out. A later "user_id" pair would replace this value.
            json.put("user_id", user == null ? "" : user.getUserId());
            json.put("api_key", user == null ? "" : user.getApiKey());
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return PayloadUtils.translate(json.toString());
    }
}
