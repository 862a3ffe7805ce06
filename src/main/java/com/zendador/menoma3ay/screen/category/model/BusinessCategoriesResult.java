package com.zendador.menoma3ay.screen.category.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The business directory categories the API returns for a country and parent category.
 */
public class BusinessCategoriesResult {
    private List<BusinessCategory> categories = new ArrayList<>();

    public List<BusinessCategory> getCategories() {
        return categories;
    }
}
