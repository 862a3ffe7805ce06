package com.zendador.menoma3ay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Network and runtime-permission checks; the check* methods ask for a missing permission.
 */
public class ConnectivityChecker {
    private static final int PERMISSION_REQUEST = 7;

    public ConnectivityChecker() {
    }

    public ConnectivityChecker(Context context) {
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

    private boolean check(Activity activity, String permission) {
        if (hasPermission(activity, permission)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST);
        return false;
    }
}
