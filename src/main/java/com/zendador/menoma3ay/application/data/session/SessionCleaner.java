/*
 * Keeps a list of contact details as one Gson JSON string in a private preferences file.
 * saveContact reads the whole list, prepends the contact and writes it all back, and clear removes
 * the key so later reads start empty.
 */
package com.zendador.menoma3ay.application.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts looked up in this session, newest first, kept until the session is cleared (at
 * logout, or when the contact card asks for it).
 */
public class SessionCleaner {
    private static final String FILE = "menoma3ay_session";
    private static final String KEY_CONTACTS = "recent_contacts";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SessionCleaner(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public List<ContactDetails> getContacts() {
        String json = prefs.getString(KEY_CONTACTS, null);
        // No stored key, as on first use or after clear, gives a new empty list.
        if (json == null) return new ArrayList<>();
        return gson.fromJson(json, new TypeToken<List<ContactDetails>>() {
        }.getType());
    }

    public void saveContact(ContactDetails contact) {
        List<ContactDetails> contacts = getContacts();
        // Index 0 keeps the newest first; saving the same contact again adds a second entry.
        contacts.add(0, contact);
        prefs.edit().putString(KEY_CONTACTS, gson.toJson(contacts)).apply();
    }

    public void clear() {
        prefs.edit().remove(KEY_CONTACTS).apply();
    }
}
