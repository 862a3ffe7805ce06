/*
 * One directory business as the API returns it. It is Serializable, so it can travel in an Intent
 * extra or a Bundle. images starts as an empty list and rating at 0 until they are filled.
 */
package com.zendador.menoma3ay.screen.entity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A business in the directory: its name, pictures and rating.
 */
public class BusinessEntity implements Serializable {
    private String id;
    private String name;
    private List<String> images = new ArrayList<>();
    private float rating;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    public float getRating() {
        return rating;
    }
}
