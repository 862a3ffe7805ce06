package com.zendador.menoma3ay.screen.celebrity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of celebrities as the API returns it.
 */
public class CelebrityListData {
    private List<CelebrityItem> celebrities = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();

    public List<CelebrityItem> getCelebrities() {
        return celebrities;
    }

    /** The celebrity categories, sent with the tab's first page. */
    public List<Category> getCategories() {
        return categories;
    }
}
