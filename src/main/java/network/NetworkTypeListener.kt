/*
 * A single-method callback that receives a network type as an int, so it can be given as a lambda.
 */
package network

fun interface NetworkTypeListener {
    fun onNetworkTypeChanged(networkType: Int)
}
