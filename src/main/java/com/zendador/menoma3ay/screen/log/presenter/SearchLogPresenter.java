/*
 * Talks to the search-log endpoints for the signed-in user, and every request carries a payload
 * built by payload(). loadSearchLogs and deleteAllLogs bracket their requests with loading calls
 * on the view, while deleteLog shows none. Each call is asynchronous and reports through
 * SearchLogCallbacks.
 */
package com.zendador.menoma3ay.screen.log.presenter;

import android.content.Context;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.searchLog.model.SearchLogResponse;
import com.zendador.menoma3ay.screen.searchLog.view.SearchLogCallbacks;
import com.zendador.menoma3ay.utils.PayloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in user's search log page by page, and deletes one entry or all of them.
 */
public class SearchLogPresenter {
    /**
     * Every request sends this as its timeout, in seconds.
     */
    private static final int TIMEOUT_SECONDS = 8;
    private final SearchLogCallbacks view;

    public SearchLogPresenter(SearchLogCallbacks view) {
        this.view = view;
    }

    /**
     * For example, payload("log_id", "42") puts user_id, api_key and log_id "42" into the JSON
     * before PayloadUtils.translate. With no Context or no stored login, user_id and api_key are
     * empty strings rather than missing. A null key adds no extra field.
     */
    private String payload(String key, String value) {
        Context context = view.getContext();
        LoginResponse user = context == null ? null : new AppPreferences(context).getLoginResponse();
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user == null ? "" : user.getUserId());
            json.put("api_key", user == null ? "" : user.getApiKey());
            if (key != null) json.put(key, value);
        } catch (JSONException e) {
            // Keys here are literals or checked non-null, and values are strings, so a
            // JSONException is not expected here. It is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return PayloadUtils.translate(json.toString());
    }

    /**
     * Creates an ApiService from ApiClient's client on every request.
     */
    private ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    public void loadSearchLogs(String page, String locale) {
        view.showLoading();
        api().getSearchLogs(page, locale, payload(null, null), TIMEOUT_SECONDS).enqueue(new Callback<SearchLogResponse>() {
            @Override
            public void onResponse(Call<SearchLogResponse> call, Response<SearchLogResponse> response) {
                // The indicator is closed in both outcomes before the result or error is reported.
                view.hideProgress();
                if (response.isSuccessful() && response.body() != null) view.onLogsLoaded(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<SearchLogResponse> call, Throwable t) {
                view.hideProgress();
                view.showError(t.getMessage());
            }
        });
    }

    public void deleteLog(String logId) {
        // There is no loading state here, so the view hears of the result only through
        // onSingleLogDeleted or showError.
        api().deleteSearchLog(payload("log_id", logId), TIMEOUT_SECONDS).enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                if (response.isSuccessful() && response.body() != null) view.onSingleLogDeleted(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                view.showError(t.getMessage());
            }
        });
    }

    public void deleteAllLogs() {
        // Clearing everything has its own indicator, shown here and hidden in both callbacks
        // before the result is reported.
        view.showClearLoading();
        api().clearSearchLogs(payload(null, null), TIMEOUT_SECONDS).enqueue(new Callback<LogEntry>() {
            @Override
            public void onResponse(Call<LogEntry> call, Response<LogEntry> response) {
                view.hideClearLoading();
                if (response.isSuccessful() && response.body() != null) view.onLogDeleted(response.body());
                else view.showError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LogEntry> call, Throwable t) {
                view.hideClearLoading();
                view.showError(t.getMessage());
            }
        });
    }
}
