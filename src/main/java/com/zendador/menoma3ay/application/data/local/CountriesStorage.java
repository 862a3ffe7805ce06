package com.zendador.menoma3ay.application.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendador.menoma3ay.screen.countries.model.Country;

import java.util.ArrayList;

/**
 * The country groups last loaded from the API, kept on the device; empty until first saved, so
 * a fresh install asks the API for them.
 */
public class CountriesStorage {
    private static final String FILE = "countries";
    private static final String KEY = "countries";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public CountriesStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public ArrayList<Country> getCountries() {
        String json = prefs.getString(KEY, null);
        return json == null ? new ArrayList<>() : gson.fromJson(json, new TypeToken<ArrayList<Country>>() {}.getType());
    }

    public void saveCountries(ArrayList<Country> countries) {
        prefs.edit().putString(KEY, gson.toJson(countries)).apply();
    }
}
