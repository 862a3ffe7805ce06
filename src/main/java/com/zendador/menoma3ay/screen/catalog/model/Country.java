package com.zendador.menoma3ay.screen.catalog.model;

/**
 * A Gulf country of the business directory: its name, calling code, flag picture name and ISO code.
 */
public class Country {
    private final String name;
    private final String code;
    private final String photo;
    private final String iso;

    public Country(String name, String code, String photo, String iso) {
        this.name = name;
        this.code = code;
        this.photo = photo;
        this.iso = iso;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIso() {
        return iso;
    }
}
