/*
 * One language entry from the languages endpoint. selected is the only field with a setter, so a
 * list screen can mark the chosen entry while the rest stays as received.
 */
package com.zendador.menoma3ay.screen.languagelist.model;

/**
 * One app language as the languages endpoint lists it.
 */
public class Language {
    private String code;
    private String name;
    private String nativeName;
    private String flagCode;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
