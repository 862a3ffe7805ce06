package com.zendador.menoma3ay.screen.billing.model;

/**
 * A paid service or plan as the API offers it, with its texts in Arabic and English.
 */
public class ProductInfo {
    private String id;
    private String serviceId;
    private String timeAr;
    private String timeEn;
    private String descriptionAr;
    private String descriptionEn;
    private String price;
    private String imageUrl;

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
}
