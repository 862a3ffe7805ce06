/*
 * Watches CallReducer state for one call during reconnection. Once the call is Connected, it
 * unsubscribes itself. Each time a Reconnecting state shows a retry count above the last one seen,
 * it stores that count and asks VoiceAPIImpl to reconnect the call. A call absent from state is
 * ignored.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.redux.Store
import kotlin.jvm.internal.Ref

internal class CallReconnectionCheck(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<Function0<Unit>?>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceAPI: VoiceAPIImpl,
) : () -> Unit {

    override operator fun invoke() {
        val callState = store.getState(CallReducer::class) as CallState
        val call = callState.calls[callId]
            ?: return
        if (call.callConnectivityState is CallConnectivityState.Connected) {
            cancel.element?.invoke()
        }
        // Only retry when a new reconnection attempt has started
        ((call.callConnectivityState as? CallConnectivityState.Reconnecting)?.run {
            // Example: with cachedRetryCount at 1, an update with retryCount 1 does nothing, while
            // retryCount 2 triggers one reconnect and stores 2.
            takeIf { retryCount > cachedRetryCount.element }
        })?.run {
            cachedRetryCount.element = this.retryCount
            voiceAPI.reconnectCall(store, callId)
        }
    }
}
