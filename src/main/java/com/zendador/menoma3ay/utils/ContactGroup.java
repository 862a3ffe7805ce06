/*
 * Holds one contact as grouped by ContactLoader: a display name, which is never null, and its list
 * of numbers.
 */
package com.zendador.menoma3ay.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact of the phone's own contacts: its display name and phone numbers.
 */
public class ContactGroup {
    public static class Phone {
        private final String number;

        public Phone(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    private final String displayName;
    /**
     * The list is returned as is and filled by ContactLoader through getPhones. A contact
     * therefore keeps every number row in query order, duplicates included.
     */
    private final List<Phone> phones = new ArrayList<>();

    public ContactGroup(String displayName) {
        this.displayName = displayName == null ? "" : displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<Phone> getPhones() {
        return phones;
    }
}
