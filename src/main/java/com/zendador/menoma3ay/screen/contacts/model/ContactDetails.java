package com.zendador.menoma3ay.screen.contacts.model;

/**
 * A phone number as the directory knows it: the name it goes by, its number, picture, network
 * and whether it is a mobile ("m") or a land line.
 */
public class ContactDetails {
    private String name;
    private String number;
    private String imageUrl;
    private String network = "";
    private String phoneType;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNetwork() {
        return network;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getInitial() {
        return name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
    }
}
