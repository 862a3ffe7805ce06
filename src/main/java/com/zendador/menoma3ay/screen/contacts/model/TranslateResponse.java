package com.zendador.menoma3ay.screen.contacts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact's names in the language asked for, in the order of the contact's names, with the api
 * key to use from now on when it changed.
 */
public class TranslateResponse {
    private String apiKey;
    private List<String> names = new ArrayList<>();

    public String getApiKey() {
        return apiKey;
    }

    public List<String> getNames() {
        return names;
    }
}
