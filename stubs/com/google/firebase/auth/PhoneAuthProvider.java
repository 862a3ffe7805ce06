// Stands for Firebase Auth's phone verification (not served). No SMS can be sent from here: each
// request makes a six-digit code for the number, writes it to the log as the SMS would carry it,
// and answers onCodeSent; lastCodeSentTo reads it back, as the phone's owner would read the SMS.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, String[]> pending = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();

    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static synchronized String lastCodeSentTo(String phoneNumber) {
        return lastCodes.get(phoneNumber);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * The timeout, its unit and the resend token are ignored here, and onVerificationCompleted is
     * never called, whereas Firebase can verify instantly or auto-retrieve the code and times out
     * after the given timeout.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            // Firebase reports a badly formatted number with
            // FirebaseAuthInvalidCredentialsException, while this stub passes a plain
            // FirebaseException.
            callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect."));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            pending.put(verificationId, new String[]{phoneNumber, code});
            lastCodes.put(phoneNumber, code);
        }
        Log.i("PhoneAuthProvider", "SMS to " + phoneNumber + ": verification code " + code);
        activity.runOnUiThread(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken(phoneNumber)));
    }
}
