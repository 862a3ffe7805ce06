package com.zendador.menoma3ay.screen.contacts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A phone number as the directory knows it: the name it goes by, its number, picture, network
 * and its line type ("m" mobile, "c" saved contact, else land line), and other names it is known by.
 */
public class ContactDetails implements Serializable {
    private String id;
    private String name;
    private String number;
    private String imageUrl;
    private String network = "";
    private String phoneType;
    private List<String> names = new ArrayList<>();
    private List<Integer> nameCounts = new ArrayList<>();
    private String countryCode;
    private String type = "";
    private String initial;

    public ContactDetails() {
    }

    /** A row that is no contact: the header or loading row of a list (rowType). */
    public ContactDetails(int rowType) {
        this.rowType = rowType;
    }
    private int rowType;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** "c" for a contact from the phone's own contacts, else empty. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** How many people saved the contact under each of its names, in the order of getNames. */
    public List<Integer> getNameCounts() {
        return nameCounts;
    }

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
        if (initial != null) return initial;
        return name == null || name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
    }
}
