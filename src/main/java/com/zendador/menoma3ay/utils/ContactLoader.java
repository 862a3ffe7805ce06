/*
 * Queries the contacts provider's phone rows and groups them into one ContactGroup per contact id.
 * A filter method sets the selection, and the last one called wins. getContacts then runs the
 * query; without a filter, every phone row is read.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the phone's own contacts whose number, or name, contains a text (needs READ_CONTACTS).
 */
public class ContactLoader {
    private final Context context;
    private String selection;
    private String[] args;

    public ContactLoader(Context context) {
        this.context = context;
    }

    public ContactLoader filterByNumber(String number) {
        selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
        // The text is wrapped in SQL wildcards so it matches anywhere in the number. A % or _ in
        // the input acts as a wildcard too.
        args = new String[]{"%" + number + "%"};
        return this;
    }

    public ContactLoader filterByName(String name) {
        selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
        args = new String[]{"%" + name + "%"};
        return this;
    }

    /**
     * Does nothing; it only lets callers chain a filter, load and getContacts.
     */
    public ContactLoader load() {
        return this;
    }

    public List<ContactGroup> getContacts() {
        // Keyed by contact id, and insertion order keeps contacts in the provider's row order.
        Map<Long, ContactGroup> contacts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, selection, args, null)) {
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                ContactGroup contact = contacts.get(cursor.getLong(0));
                if (contact == null) {
                    contact = new ContactGroup(cursor.getString(1));
                    contacts.put(cursor.getLong(0), contact);
                }
                contact.getPhones().add(new ContactGroup.Phone(cursor.getString(2)));
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
