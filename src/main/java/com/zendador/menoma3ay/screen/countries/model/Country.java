package com.zendador.menoma3ay.screen.countries.model;

import com.zendador.menoma3ay.utils.CountryPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of countries (a region) with its English and Arabic names.
 */
public class Country {
    private String englishName;
    private String arabicName;
    private List<CountryPicker.CountrySelection> countries = new ArrayList<>();

    public String getEnglishName() {
        return englishName;
    }

    public String getArabicName() {
        return arabicName;
    }

    public List<CountryPicker.CountrySelection> getCountries() {
        return countries;
    }
}
