package com.zendador.menoma3ay.screen.contacts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone number as the directory knows it: the name it goes by, its number, picture, network
 * and its line type ("m" mobile, "c" saved contact, else land line), and other names it is known by.
 */
public class ContactDetails {
    private String id;
    private String name;
    private String number;
    private String imageUrl;
    private String network = "";
    private String phoneType;
    private List<String> names = new ArrayList<>();
    private int rowType;

    public String getId() {
        return id;
    }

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

    public List<String> getNames() {
        return names;
    }

    /** 1 for a row that stands for an ad between results. */
    public int getRowType() {
        return rowType;
    }

    public String getInitial() {
        return name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
    }
}
