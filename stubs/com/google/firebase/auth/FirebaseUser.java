// Stands for Firebase Auth's signed-in user (not served): a phone number; its ID token names it.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The token is only URL-safe Base64 of this claims JSON, unlike Firebase's signed JWT.
        String claims = "{\"user_id\":\"" + uid + "\",\"phone_number\":\"" + phoneNumber + "\",\"iat\":"
                + System.currentTimeMillis() / 1000 + "}";
        return Task.Companion.succeeded(new GetTokenResult(
                Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE)));
    }
}
