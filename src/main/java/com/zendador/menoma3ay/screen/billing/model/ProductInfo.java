package com.zendador.menoma3ay.screen.billing.model;

import java.io.Serializable;

/**
 * A paid service or plan as the API offers it, with its texts in Arabic and English.
 */
public class ProductInfo implements Serializable {
    private String id;
    private String serviceId;
    private String timeAr;
    private String timeEn;
    private String descriptionAr;
    private String descriptionEn;
    private String price;
    private String imageUrl;
    private String paymentId;
    private boolean subscription;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTimeAr() {
        return timeAr;
    }

    public String getTimeEn() {
        return timeEn;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** The id the web payment page knows this service by. */
    public String getPaymentId() {
        return paymentId;
    }

    /** True for a service only members with a subscription can buy. */
    public boolean requiresSubscription() {
        return subscription;
    }
}
