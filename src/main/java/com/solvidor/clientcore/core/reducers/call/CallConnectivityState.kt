/*
 * Closed set of connectivity phases, where only Reconnecting carries data, a retry count starting
 * at zero.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CallConnectivityState {
    object New : CallConnectivityState
    data class Reconnecting(val retryCount: Int = 0) : CallConnectivityState
    object Connected : CallConnectivityState
    object Disconnected : CallConnectivityState
}
