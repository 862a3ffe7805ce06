package com.zendador.menoma3ay.screen.common.model;

import java.io.Serializable;

/**
 * One page of a guide or intro pager: a title, a description and a picture.
 */
public class ShareItem implements Serializable {
    private final String title;
    private final String description;
    private final int image;

    public ShareItem(String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
