package com.zendador.menoma3ay.screen.lookup.api;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;

import retrofit2.Call;

/**
 * The API's search, which takes a number or a name (the search screen sends both through here)
 * and decides by the query; payload is the Base64 JSON of the user, query, country and page.
 */
public class PhoneSearchApi {
    public Call<SearchResult> search(String payload, int timeoutSeconds) {
        return ApiClient.getClient().create(ApiService.class).search(payload, timeoutSeconds);
    }
}
