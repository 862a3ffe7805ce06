package com.zendador.menoma3ay.screen.contact.model;

import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a number lookup. Status 0 carries the results; 1 to 4 say why none are shown
 * (message) and which product would show them; 900 means the session must start again. A changed
 * api key and user id come with it.
 */
public class ContactResponse {
    private int status;
    private String message;
    private String apiKey;
    private String userId;
    private List<ContactDetails> results = new ArrayList<>();
    private ProductInfo product;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getUserId() {
        return userId;
    }

    public List<ContactDetails> getResults() {
        return results;
    }

    public boolean hasNoResults() {
        return results == null || results.isEmpty();
    }

    public ProductInfo getProduct() {
        return product;
    }
}
