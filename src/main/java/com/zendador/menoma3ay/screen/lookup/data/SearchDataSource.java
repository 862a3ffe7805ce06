package com.zendador.menoma3ay.screen.lookup.data;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;

import retrofit2.Call;

/**
 * The API's search by number or name (the server tells them apart by the query).
 */
public class SearchDataSource {
    public Call<SearchResult> search(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).search(payload, timeoutSeconds);
    }
}
