package com.zendador.menoma3ay.screen.celebrity.presenter;

/**
 * Searches the celebrity directory page by page.
 */
public interface CelebrityPresenter2 {
    void searchCelebrities(String keyword, int pageSize, int page);
}
