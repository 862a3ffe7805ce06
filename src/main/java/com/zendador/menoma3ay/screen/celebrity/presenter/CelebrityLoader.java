package com.zendador.menoma3ay.screen.celebrity.presenter;

/**
 * Loads a sub-category's celebrities page by page.
 */
public interface CelebrityLoader {
    void loadCelebrities(int subCategoryId, int page);

    void onDestroy();
}
