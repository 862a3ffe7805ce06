package com.zendador.menoma3ay.screen.lookup.model;

import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of search results. Status 0 carries them; 4 means the search limit was reached and names
 * the product that lifts it. The searches left, a changed api key and whether more pages follow
 * come with it.
 */
public class SearchResult {
    private int status;
    private String message;
    private String apiKey;
    private String token;
    private int searchLimit;
    private boolean more;
    private List<ContactDetails> contacts = new ArrayList<>();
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

    public String getToken() {
        return token;
    }

    public int getSearchLimit() {
        return searchLimit;
    }

    public boolean hasMore() {
        return more;
    }

    public List<ContactDetails> getContacts() {
        return contacts;
    }

    /** The one result when the search found exactly one, else null. */
    public ContactDetails getSingleContact() {
        return contacts.size() == 1 ? contacts.get(0) : null;
    }

    public ProductInfo getProduct() {
        return product;
    }
}
