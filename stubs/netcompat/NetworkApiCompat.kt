// Stands for WorkManager's network helpers (work-runtime's NetworkApi21/NetworkApi23, internal to that
// library): each hands on to the platform's ConnectivityManager/NetworkCapabilities call.
package netcompat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getActiveNetworkCompat(): Network? = activeNetwork

fun ConnectivityManager.getNetworkCapabilitiesCompat(network: Network?): NetworkCapabilities? = getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapabilityCompat(capability: Int): Boolean = hasCapability(capability)
