/*
 * Decides what follows one reconnect attempt, using the attempt's result and the call snapshot
 * given at construction. Each invocation dispatches one of a success action, a failure action or a
 * delayed retry action, or dispatches nothing when the snapshot is not reconnecting.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

// Handles the outcome of a reconnect attempt: retries after a delay until the
// retry limit is reached or an error is reported, then sends a reconnect failure
internal class ReconnectAction(
    private val store: Store, private val updatedCall: Call
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Only a String result counts as success. A null result, or any result that is not a
        // CSError, falls through to the retry decision.
        if (p1 is String) {
            // Success
            store.dispatch(Action(CallReconnectSuccess(updatedCall.id)))
        } else {
            val stateStack = updatedCall.callConnectivityState
            val stackReconnect = stateStack as? CallConnectivityState.Reconnecting
            val mediaError = p1 as? CSError

            // If the snapshot is not in the Reconnecting state, a failed attempt dispatches
            // nothing, so neither a retry nor a failure is reported.
            if (stackReconnect != null) {
                // Reconnection ends on a retryCount of exactly 5 or on any CSError result. For
                // example, a retryCount of 3 with a null result schedules another try instead.
                if (stackReconnect.retryCount == 5 || mediaError != null) {
                    store.dispatch(
                        Action(
                            CallReconnectFailure(
                                updatedCall.id
                            )
                        )
                    )
                } else {
                    // CallReconnectionRetry is wrapped in a TimeoutAction with RECONNECT_INTERVAL,
                    // so the retry is dispatched later rather than immediately.
                    val interval: Int = RECONNECT_INTERVAL
                    store.dispatch(
                        Action(
                            TimeoutAction(
                                CallReconnectionRetry(updatedCall.id),
                                interval
                            )
                        )
                    )
                }
            }
        }
    }

    private companion object {
        const val RECONNECT_INTERVAL = 3000
    }
}
