/*
 * Has the server check a single store purchase for the signed-in user. It reports the server's
 * PurchaseStatus, or an error, to the same RestoreListener that restores use.
 */
package com.zendador.menoma3ay.screen.store.purchase;

import android.content.Context;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.store.StoreRequests;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasePresenterImpl implements PurchasePresenter {
    private final RestoreListener view;

    /** view is the services screen (a Context, for the signed-in user). */
    public PurchasePresenterImpl(RestoreListener view) {
        this.view = view;
    }

    @Override
    public void verify(String token, String orderToken) {
        // The payload carries "purchase_token" and "order_id" alongside user_id and api_key. The
        // view must be a Context, because the credentials are read through it.
        StoreRequests.api().purchaseStatus(StoreRequests.payload((Context) view, "purchase_token", token, "order_id", orderToken),
                StoreRequests.TIMEOUT_SECONDS).enqueue(new Callback<PurchaseStatus>() {
            @Override
            public void onResponse(Call<PurchaseStatus> call, Response<PurchaseStatus> response) {
                // Any 2xx reply with a body counts here, even when its code is not 0. Reading the
                // code is the listener's job.
                if (response.isSuccessful() && response.body() != null) view.onPurchaseStatus(response.body());
                else view.onRestoreError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<PurchaseStatus> call, Throwable t) {
                view.onRestoreError(t.getMessage());
            }
        });
    }
}
