package com.zendador.menoma3ay.screen.countries.model;

import java.util.ArrayList;

/**
 * The country groups the API offers for searching.
 */
public class CountriesResponse {
    private ArrayList<Country> countries = new ArrayList<>();

    public ArrayList<Country> getCountries() {
        return countries;
    }
}
