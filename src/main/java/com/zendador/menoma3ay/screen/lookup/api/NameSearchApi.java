package com.zendador.menoma3ay.screen.lookup.api;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;

import retrofit2.Call;

/**
 * The API's record of a search result the user opened; payload is the Base64 JSON of the user and
 * the contact.
 */
public class NameSearchApi {
    public Call<LogUpdate> search(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).openContact(payload, timeoutSeconds);
    }
}
