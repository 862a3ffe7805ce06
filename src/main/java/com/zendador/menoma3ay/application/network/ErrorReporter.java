package com.zendador.menoma3ay.application.network;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a request that kept failing: to the log and to crash reports.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String url, String message) {
        Log.e("ErrorReporter", url + ": " + message);
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(url + ": " + message));
    }
}
