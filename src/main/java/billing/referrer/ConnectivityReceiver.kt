/*
 * Turns each connectivity broadcast into a network type for the billing wrapper.
 */
package billing.referrer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/** Hands each connectivity change's network type (-1 when none) to the observer. */
class ConnectivityReceiver(private val kind: Int, private val observer: BillingClientWrapper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Casting to a nullable type lets a missing service yield -1 rather than throw.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val type = manager?.activeNetworkInfo?.takeIf { it.isConnected }?.type ?: -1
        BillingClientWrapper.updateNetworkType(observer, type)
    }
}
