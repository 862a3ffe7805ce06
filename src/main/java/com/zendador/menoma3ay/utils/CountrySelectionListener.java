package com.zendador.menoma3ay.utils;

import com.zendador.menoma3ay.screen.catalog.model.Country;

/**
 * Told which Gulf country was picked.
 */
public interface CountrySelectionListener {
    void onCountrySelected(Country country);
}
