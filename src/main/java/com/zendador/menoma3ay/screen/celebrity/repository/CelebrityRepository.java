/*
 * Builds Retrofit calls for celebrity pages, search, the home feed and adding a celebrity. Each
 * method creates an ApiService from ApiClient's client and returns the Call without running it, so
 * the caller chooses enqueue or execute and can cancel it.
 */
package com.zendador.menoma3ay.screen.celebrity.repository;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityListData;

import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The celebrity directory's pages, by sub-category or by search text.
 */
public class CelebrityRepository {

    public Call<CelebrityListData> getCelebrities(int subCategoryId, int page) {
        return ApiClient.getClient().create(ApiService.class).getCelebrities(subCategoryId, page);
    }

    /**
     * pageSize and page go to the endpoint as given, and no bounds are checked here.
     */
    public Call<CelebrityListData> searchCelebrities(String keyword, int pageSize, int page) {
        return ApiClient.getClient().create(ApiService.class).searchCelebrities(keyword, pageSize, page);
    }

    public Call<CelebrityListData> getHome(String language) {
        return ApiClient.getClient().create(ApiService.class).getCelebrityHome(language);
    }

    /**
     * parts maps each part name to its body, and the reply is read as a LogEntry.
     */
    public Call<LogEntry> addCelebrity(Map<String, RequestBody> parts) {
        return ApiClient.getClient().create(ApiService.class).addCelebrity(parts);
    }
}
