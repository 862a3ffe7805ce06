/*
 * Runtime permission and network checks for screens. Answers to the requests arrive in the
 * screen's permission result handler. There, code 3 marks the registration pair and code 7 marks a
 * single call or contacts permission asked for by check. Network questions are passed straight to
 * NetworkUtils.
 */
package com.zendador.menoma3ay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

/**
 * Network and runtime-permission checks; the check* methods ask for a missing permission, and
 * requestPermissions asks the activity it was made with for the phone and contacts permissions
 * (request code 3) that registration needs.
 */
public class ConnectivityChecker {
    private static final int PERMISSION_REQUEST = 7;
    private static final int REGISTER_REQUEST = 3;
    private static final String[] REGISTER_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};
    private Activity activity;

    public ConnectivityChecker() {
    }

    public ConnectivityChecker(Context context) {
        // Only an Activity is kept; any other context leaves the field null.
        if (context instanceof Activity) activity = (Activity) context;
    }

    /**
     * True only when every registration permission is granted; a single refusal is enough for
     * false.
     */
    public boolean hasPermissions(Context context) {
        for (String permission : REGISTER_PERMISSIONS) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, REGISTER_PERMISSIONS, REGISTER_REQUEST);
    }

    public void requestPermissions(Fragment fragment) {
        fragment.requestPermissions(REGISTER_PERMISSIONS, REGISTER_REQUEST);
    }

    /**
     * Releases the held activity once the permission request has been answered.
     */
    public void finishPermissionRequest() {
        activity = null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public boolean checkCallPermission(Activity activity) {
        return check(activity, Manifest.permission.CALL_PHONE);
    }

    public boolean checkContactsPermission(Activity activity) {
        return check(activity, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Returns true at once when the permission is granted. Otherwise it starts the system request
     * and returns false, and the user's answer comes later under code 7, so callers act on it
     * there.
     */
    private boolean check(Activity activity, String permission) {
        if (hasPermission(activity, permission)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST);
        return false;
    }
}
