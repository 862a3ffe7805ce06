/*
 * Holds the user record kept after login. That covers identity and credentials (user id, api key,
 * token), the session expiry, profile details, and plan fields such as the search limit and
 * subscription. Every field has a plain getter and setter, and isExpired is the only derived
 * value. Other code reads userId and apiKey from it to sign requests, as SearchLogPresenter does.
 */
package com.zendador.menoma3ay.screen.login.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as the server returned it at login and as preferences keep it.
 */
public class LoginResponse {
    private String userId;
    private String apiKey;
    private String token;
    /**
     * isExpired compares this with System.currentTimeMillis(), so it is read as epoch
     * milliseconds, and the default 0 counts as already expired.
     */
    private long expiryDate;
    private String imagePath;
    /**
     * It starts as an empty list, but setMessages accepts null, so after a set readers cannot
     * count on a non-null list.
     */
    private List<String> messages = new ArrayList<>();
    private boolean verified;
    private boolean active;
    private String deviceId;
    private String name;
    private String phone;
    private String email;
    private String gender;
    private String birthdate;
    private String countryCode;
    private String address;
    private String city;
    private String country;
    private String profileLink;
    private int searchLimit;
    private String subscription;
    private String type;

    public String getUserId() {
        return userId;
    }

    /**
     * A null id set here reaches SearchLogPresenter's payload as it is. There only a missing user,
     * not a missing id, is turned into an empty string.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * This is true only when the expiry lies strictly before now. With expiryDate 1000 and a clock
     * at 1001 it is expired, and with the clock at 1000 it is not. The result follows the device
     * clock.
     */
    public boolean isExpired() {
        return expiryDate < System.currentTimeMillis();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * The given list is stored, not copied, so later changes by the caller show through
     * getMessages.
     */
    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProfileLink() {
        return profileLink;
    }

    public void setProfileLink(String profileLink) {
        this.profileLink = profileLink;
    }

    public int getSearchLimit() {
        return searchLimit;
    }

    public void setSearchLimit(int searchLimit) {
        this.searchLimit = searchLimit;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
