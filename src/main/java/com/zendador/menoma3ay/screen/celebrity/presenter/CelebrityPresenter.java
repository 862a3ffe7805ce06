package com.zendador.menoma3ay.screen.celebrity.presenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The celebrity tab's top views and categories in a language, and a new celebrity sent for review
 * (the multipart parts of the form).
 */
public interface CelebrityPresenter {
    void loadCelebrities(String language);

    void addCelebrity(Map<String, RequestBody> parts);

    void onDestroy();
}
