package com.zendador.menoma3ay.utils;

/**
 * Told of the country picked in the search country dialog.
 */
public interface CountrySelectListener {
    void onCountrySelected(CountryPicker.CountrySelection country);
}
