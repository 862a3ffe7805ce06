/*
 * Wraps the feedback endpoint: sendFeedback returns an unexecuted Retrofit Call from a new
 * ApiService, and the presenter enqueues it.
 */
package com.zendador.menoma3ay.screen.contactus.data;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;

import retrofit2.Call;

/**
 * Where feedback goes: the API's feedback endpoint.
 */
public class ContactUsRepository {
    public Call<LogEntry> sendFeedback(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).sendFeedback(payload, timeoutSeconds);
    }
}
