// Stands for Firebase's base exception (com.google.firebase.FirebaseException, not served).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
