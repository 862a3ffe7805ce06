/*
 * Holds the network tracker's log tag and builds a NetworkState snapshot from a
 * ConnectivityManager. Connected comes from the active NetworkInfo, validated from the active
 * network's capabilities and metered from the manager. The last flag is true only when network
 * info exists and is not roaming.
 */
package constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import netcompat.getActiveNetworkCompat
import netcompat.getNetworkCapabilitiesCompat
import netcompat.hasCapabilityCompat
import androidx.work.Logger as Logger2
import androidx.work.impl.constraints.NetworkState

object NetworkStateTrackerUtils {
	val TAG = Logger2.tagWithPrefix("NetworkStateTracker")
}

/**
 * @return The current [NetworkState].
 */
fun ConnectivityManager.getNetworkState(): NetworkState {
	val connected: Boolean
	val validated: Boolean
	val activeNetworkInfo: NetworkInfo? = activeNetworkInfo
	connected = (activeNetworkInfo != null && activeNetworkInfo.isConnected)
	// A SecurityException while reading capabilities is logged and counted as not validated, so
	// the call still returns a state.
	validated =
		try {
			val network = getActiveNetworkCompat()
			val capabilities = getNetworkCapabilitiesCompat(network)
			capabilities != null &&
				capabilities.hasCapabilityCompat(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
		} catch (securityException: SecurityException) {
			Logger2.get()
				.error(NetworkStateTrackerUtils.TAG, "Unable to validate active network", securityException)
			false
		}
	val isMetered = isActiveNetworkMetered
	// With no active network info, both connected and the not-roaming flag are false.
	return NetworkState(
		connected, validated, isMetered,
		activeNetworkInfo != null && !activeNetworkInfo.isRoaming
	)
}
