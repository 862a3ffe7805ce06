/*
 * Serves two screens from one class: the celebrity tab, which loads the home list for a language,
 * and the add-celebrity form, which posts its multipart parts and shows the server's message. Both
 * paths surround the request with showLoading and hideLoading. They share one pending slot, which
 * onDestroy cancels before clearing both views.
 */
package com.zendador.menoma3ay.screen.celebrity.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;
import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;
import com.zendador.menoma3ay.screen.celebrity.view.AddCelebrityView;
import com.zendador.menoma3ay.screen.celebrity.view.CelebrityView;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityPresenterImpl implements CelebrityPresenter {
    private CelebrityView celebrityView;
    private AddCelebrityView addView;
    private final CelebrityRepository repository;
    /**
     * Typed Call<?> so either request can sit here. It holds whichever call was started last.
     */
    private Call<?> pending;

    /**
     * Only celebrityView is set, so this instance supports only loadCelebrities. Calling
     * addCelebrity would throw NullPointerException on addView.
     */
    public CelebrityPresenterImpl(CelebrityView view, CelebrityRepository repository) {
        this.celebrityView = view;
        this.repository = repository;
    }

    /**
     * Only addView is set, so calling loadCelebrities on this instance throws NullPointerException
     * on celebrityView.
     */
    public CelebrityPresenterImpl(AddCelebrityView view, CelebrityRepository repository) {
        this.addView = view;
        this.repository = repository;
    }

    @Override
    public void loadCelebrities(String language) {
        celebrityView.showLoading();
        Call<CelebrityListData> call = repository.getHome(language);
        pending = call;
        call.enqueue(new Callback<CelebrityListData>() {
            @Override
            public void onResponse(Call<CelebrityListData> call, Response<CelebrityListData> response) {
                if (celebrityView == null) return;
                // hideLoading runs before the result in both callbacks, so loading is already off
                // when onCelebritiesLoaded or onError is called.
                celebrityView.hideLoading();
                if (response.isSuccessful() && response.body() != null) celebrityView.onCelebritiesLoaded(response.body());
                else celebrityView.onError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<CelebrityListData> call, Throwable t) {
                if (celebrityView == null) return;
                celebrityView.hideLoading();
                celebrityView.onError(t.getMessage());
            }
        });
    }

    @Override
    public void addCelebrity(Map<String, RequestBody> parts) {
        addView.showLoading();
        Call<LogEntry> call = repository.addCelebrity(parts);
        pending = call;
        call.enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                if (addView == null) return;
                addView.hideLoading();
                // On success the view shows the message from the returned LogEntry. A non-2xx
                // status or an empty body goes to onSubmitFailed with ApiClient's error text.
                if (response.isSuccessful() && response.body() != null) addView.onSubmitSuccess(response.body().getMessage());
                else addView.onSubmitFailed(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                if (addView == null) return;
                addView.hideLoading();
                addView.onSubmitFailed(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling before clearing the views means a cancelled call's onFailure finds both views
        // null and returns without touching the screen.
        if (pending != null) pending.cancel();
        celebrityView = null;
        addView = null;
    }
}
