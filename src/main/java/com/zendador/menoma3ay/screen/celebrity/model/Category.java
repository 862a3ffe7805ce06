package com.zendador.menoma3ay.screen.celebrity.model;

import java.io.Serializable;

/**
 * A celebrity category as the API lists it.
 */
public class Category implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
