/*
 * Builds a JSON body from the stored login and the purchase, passes its text through
 * PayloadUtils.translate and sends it with an eight-second timeout. The outcome goes to the
 * BillingCallback as one of three things: a verified result, the server's error text, or a network
 * or other failure.
 */
package com.zendador.menoma3ay.screen.billing.purchase;

import android.content.Context;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.application.network.errors.NoNetworkException;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.utils.PayloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a store purchase to the API to be checked for the signed-in user; the callback is the
 * screen that made it (a Context).
 */
public class BillingPurchaseProcessor implements PurchaseProcessor {
    private static final int TIMEOUT_SECONDS = 8;
    private final BillingCallback callback;

    public BillingPurchaseProcessor(BillingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void processPurchase(ProductInfo product, String purchaseToken, String orderId) {
        // Precondition: callback must also be a Context, or this cast throws ClassCastException
        // before any request is made. With no stored login, user_id and api_key are sent as empty
        // strings.
        LoginResponse user = new AppPreferences((Context) callback).getLoginResponse();
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user == null ? "" : user.getUserId());
            json.put("api_key", user == null ? "" : user.getApiKey());
            json.put("product_id", product.getServiceId());
            json.put("purchase_token", purchaseToken);
            json.put("order_id", orderId);
        } catch (JSONException e) {
            // Wraps the checked JSONException so processPurchase keeps a plain signature. When
            // this throws, the purchase is not sent.
            throw new IllegalStateException(e);
        }
        ApiClient.getClient().create(ApiService.class).verifyPurchase(PayloadUtils.translate(json.toString()), TIMEOUT_SECONDS)
                .enqueue(new Callback<PurchaseResult>() {
                    @Override
                    public void onResponse(Call<PurchaseResult> call, Response<PurchaseResult> response) {
                        // A non-2xx status or an empty body goes to onMessage with ApiClient's
                        // error text rather than to onBillingError, so the callback can show the
                        // server's reason.
                        if (response.isSuccessful() && response.body() != null) callback.onPurchaseVerified(response.body());
                        else callback.onMessage(ApiClient.errorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<PurchaseResult> call, Throwable t) {
                        // Only NoNetworkException goes to onNetworkError. Every other failure goes
                        // to onBillingError.
                        if (t instanceof NoNetworkException) callback.onNetworkError();
                        else callback.onBillingError();
                    }
                });
    }
}
