/*
 * Loads the terms or the privacy page as raw text, using the page names "terms" and "privacy". It
 * shows that text through TermsView. onDestroy cancels the latest call and drops the view. Every
 * callback then returns early, so no screen is touched after it closes.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.TermsView;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsPresenterImpl implements TermsPresenter {
    private TermsView view;
    /**
     * Only the newest call is kept. A second load replaces this one, and then onDestroy cancels
     * only that newest call.
     */
    private Call<ResponseBody> pending;

    public TermsPresenterImpl(TermsView view) {
        this.view = view;
    }

    @Override
    public void fetchTerms() {
        load("terms");
    }

    @Override
    public void loadContent() {
        load("privacy");
    }

    private void load(String page) {
        // Precondition: no load may follow onDestroy, because view is null by then.
        view.showLoading();
        pending = ApiClient.getClient().create(ApiService.class).getPage(page);
        pending.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Needed because a call cancelled in onDestroy still reports through onFailure,
                // and a late answer may still arrive.
                if (view == null) return;
                view.hideLoading();
                try {
                    // string() reads the whole body. A read error goes to the catch and is
                    // reported through onMessage.
                    if (response.isSuccessful() && response.body() != null) view.showContent(response.body().string());
                    else view.onMessage(ApiClient.errorMessage(response));
                } catch (IOException e) {
                    view.onMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view == null) return;
                view.hideLoading();
                view.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) pending.cancel();
        view = null;
    }
}
