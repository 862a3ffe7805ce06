/*
 * Holds the account the profile sync returns. ApiClientImpl reads only status and message to
 * choose a path, and hands the whole object to its listener otherwise. That listener gets every
 * status but 2, including 3, so it must check for an ended session itself. The other fields are
 * carried as received and are not checked here.
 */
package com.zendador.menoma3ay.screen.session;

/**
 * The signed-in user's account as the profile endpoint returns it. A status of 3 means the
 * session is no longer valid; 2 that this app version must be updated (message says why).
 */
public class ApiResponse {
    /**
     * Compared with 2 in ApiClientImpl before anything else is read. If the converter leaves it
     * unset, it stays 0, which takes the normal profile path.
     */
    private int status;
    /**
     * For status 2 this text goes to onUpdateRequired. For other statuses it stays in the object
     * unread.
     */
    private String message;
    private String userId;
    private String userName;
    private String token;
    private String refreshToken;
    private String apiKey;
    private String email;
    private String deviceId;
    private String phoneNumber;
    private String countryCode;
    private String gender;
    private String imageUrl;
    private String profileLink;
    private String country;
    private String city;
    private String address;
    private String type;
    private String subscription;
    private String accountType;
    /**
     * As a primitive, this is 0 when the answer leaves it out. newUser and loggedIn default to
     * false the same way.
     */
    private long expiryDate;
    private boolean newUser;
    private boolean loggedIn;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getEmail() {
        return email;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGender() {
        return gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProfileLink() {
        return profileLink;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getSubscription() {
        return subscription;
    }

    public String getAccountType() {
        return accountType;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
