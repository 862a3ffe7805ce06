package com.zendador.menoma3ay.screen.category.model;

/**
 * A business directory category or sub-category as the API lists it.
 */
public class BusinessCategory {
    private String id;
    private String name;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
