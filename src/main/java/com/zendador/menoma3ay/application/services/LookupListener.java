package com.zendador.menoma3ay.application.services;

/**
 * Hands a number (national part and country) to the running contact card to look up.
 */
public interface LookupListener {
    void onNumberFound(String number, String countryCode);
}
