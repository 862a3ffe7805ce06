/*
 * Sends the store's purchase tokens to the server to restore a subscription. Whether a reply
 * counts as success is left to the RestoreListener. Its code is not read here.
 */
package com.zendador.menoma3ay.screen.store.offers;

import android.content.Context;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.store.StoreRequests;
import com.zendador.menoma3ay.screen.store.purchase.PurchaseStatus;
import com.zendador.menoma3ay.screen.store.purchase.RestoreListener;

import org.json.JSONArray;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestorePresenterImpl implements RestorePresenter {
    private final RestoreListener view;

    /** view is the services screen (a Context, for the signed-in user). */
    public RestorePresenterImpl(RestoreListener view) {
        this.view = view;
    }

    @Override
    public void handleRestoredPurchases(List<String> purchaseTokens) {
        // The tokens go as one JSON array. For example, ["a","b"] becomes
        // "purchase_tokens":["a","b"] next to the user fields. An empty list sends []. The view
        // must be a Context for the cast.
        StoreRequests.api().restorePurchases(StoreRequests.payload((Context) view, "purchase_tokens", new JSONArray(purchaseTokens)),
                StoreRequests.TIMEOUT_SECONDS).enqueue(new Callback<PurchaseStatus>() {
            @Override
            public void onResponse(Call<PurchaseStatus> call, Response<PurchaseStatus> response) {
                // No loading callbacks are made. The listener gets exactly one call for each
                // request: the PurchaseStatus, or an error text.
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
