package com.zendador.menoma3ay.screen.profile.model;

/**
 * The profile as the server keeps it after an update, with the api key to use from now on.
 */
public class UserProfileResponse {
    private String message;
    private String apiKey;
    private String name;
    private String email;
    private String birthdate;
    private String gender;

    public String getMessage() {
        return message;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }
}
