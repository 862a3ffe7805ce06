package com.zendador.menoma3ay.screen.contacts.model.items;

/**
 * One more name a number is known by, as the lookup lists it.
 */
public class NameItem {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
