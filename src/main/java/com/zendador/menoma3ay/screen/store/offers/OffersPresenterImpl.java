/*
 * Asks the server which services to offer. It builds the request from the signed-in user, read
 * through the view cast to Context. The answer goes to the ProductsView.
 */
package com.zendador.menoma3ay.screen.store.offers;

import android.content.Context;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.services.view.ProductsView;
import com.zendador.menoma3ay.screen.store.StoreRequests;
import com.zendador.menoma3ay.screen.store.model.ProductsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersPresenterImpl implements OffersPresenter {
    private final ProductsView view;

    /** view is the services screen (a Context, for the signed-in user). */
    public OffersPresenterImpl(ProductsView view) {
        this.view = view;
    }

    @Override
    public void load(String showOffer) {
        // Precondition: the view must also be a Context, or this cast throws before any request is
        // sent. showOffer goes into the payload as "show_offer".
        StoreRequests.api().getOffers(StoreRequests.payload((Context) view, "show_offer", showOffer), StoreRequests.TIMEOUT_SECONDS)
                .enqueue(new Callback<ProductsResponse>() {
                    @Override
                    public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                        // Runs first on both the success and the error path. onFailure does the
                        // same, so the loading state clears whatever the outcome.
                        view.hideLoading2();
                        if (response.isSuccessful() && response.body() != null) {
                            // The offline notice is cleared only on a usable answer. A failed load
                            // leaves it as it was and reports the error through onLoadFailed.
                            view.hideNoInternet();
                            view.onProductsLoaded(response.body());
                        } else {
                            view.onLoadFailed(ApiClient.errorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductsResponse> call, Throwable t) {
                        view.hideLoading2();
                        view.onLoadFailed(t.getMessage());
                    }
                });
    }
}
