package com.zendador.menoma3ay.screen.lookup.data;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;

import retrofit2.Call;

/**
 * The API's record of a result the user opened (it goes into the search log).
 */
public class ContactDataSource {
    public Call<LogUpdate> requestContact(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).openContact(payload, timeoutSeconds);
    }
}
