package com.zendador.menoma3ay.screen.contacts.model.items;

/**
 * One more name a number is known by, as the lookup lists it, with how many saved it so
 * (number).
 */
public class NameItem {
    private String name;
    private String number;
    private String translatedName;

    public NameItem(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /** The name in the language last asked for, else as listed. */
    public String getName() {
        return translatedName != null ? translatedName : name;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public String getNumber() {
        return number;
    }
}
