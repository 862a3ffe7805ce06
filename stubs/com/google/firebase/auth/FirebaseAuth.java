// Stands for Firebase Auth (not served): phone sign-in checked against the code PhoneAuthProvider
// sent; the signed-in user is kept for this process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent;
        synchronized (PhoneAuthProvider.class) {
            sent = PhoneAuthProvider.pending.get(credential.verificationId);
        }
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return Task.Companion.failed(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        synchronized (PhoneAuthProvider.class) {
            PhoneAuthProvider.pending.remove(credential.verificationId);
        }
        // The uid is the hex hashCode of the phone number, so a number keeps its uid; Firebase's
        // server assigns uids instead.
        currentUser = new FirebaseUser(Integer.toHexString(sent[0].hashCode()), sent[0]);
        return Task.Companion.succeeded(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
