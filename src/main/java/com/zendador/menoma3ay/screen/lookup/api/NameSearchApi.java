package com.zendador.menoma3ay.screen.lookup.api;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;

import retrofit2.Call;

/**
 * The API's search by name; payload is the Base64 JSON of the user, query, country and page.
 */
public class NameSearchApi {
    public Call<SearchResult> search(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).searchByName(payload, timeoutSeconds);
    }
}
