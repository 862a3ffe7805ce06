/*
 * Reports whether the given context sees a connected active network, and offers the same check as
 * a Context extension.
 */
package app.callerid.ui

import android.content.Context
import android.net.ConnectivityManager

fun isNetworkAvailable(context: Context?): Boolean {
    // A null context or a missing service gives false.
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isNetworkAvailableExt")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
