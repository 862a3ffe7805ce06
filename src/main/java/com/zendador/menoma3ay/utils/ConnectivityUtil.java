/*
 * Static wrappers over NetworkUtils. The two methods give the same answer, because
 * NetworkUtils.isConnected itself calls isNetworkAvailable.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;

/**
 * Network checks under the names some screens call.
 */
public final class ConnectivityUtil {
    private ConnectivityUtil() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
