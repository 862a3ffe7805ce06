/*
 * Turns changes in the connectivity state of the last modified call into listener callbacks for
 * media reconnecting, reconnection and disconnect. It keeps a per-call cached copy and reacts only
 * when the class of callConnectivityState differs from the cached one, so repeated updates in the
 * same state stay silent. Completed legs return before the cache is touched.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Lambda

internal class CallConnectivityUpdater(private val impl: VoiceAPIImpl, private val cache: MutableMap<String, Call>):
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val state = impl.store.getState(CallReducer::class) as CallState
        val lastModified = state.lastModified ?: return
        val call = state.calls[lastModified] ?: return

        //do not process on call completed state
        if (call.legState.value is LegState.Completed) {
            return
        }

        // A missing cached copy and an unchanged connectivity class both lead to storing a fresh
        // copy and returning. For example, the first Connected update for a call is cached without
        // any callback.
        val oldCall = cache[lastModified]?.takeIf {
            it.callConnectivityState::class != call.callConnectivityState::class
        } ?: run {
            cache[lastModified] = call.copy()
            return
        }

        when (call.callConnectivityState) {
            is CallConnectivityState.Reconnecting -> {
                // Reconnection is started only when the config enables automatic media
                // reconnection; otherwise a move to Reconnecting produces no callback and no
                // reconnection.
                val autoReconnect = (impl.store.getState(ConfigReducer::class) as ConfigState).autoReconnectMedia
                if (autoReconnect) {
                    impl._listener?.onCallMediaReconnecting(call.id)
                    impl.handleCallReconnection(impl.store, call.id)
                }
            }
            is CallConnectivityState.Connected -> {
                // Connected reports reconnection only when the cached state was Reconnecting, so a
                // move from New to Connected stays silent.
                val shouldReconnectMedia = oldCall.callConnectivityState is CallConnectivityState.Reconnecting
                if (shouldReconnectMedia) {
                    impl._listener?.onCallMediaReconnection(call.id)
                }
            }
            is CallConnectivityState.Disconnected -> {
                impl._listener?.onCallMediaDisconnect(call.id, CallDisconnectReason.networkChange)
            }
            is CallConnectivityState.New -> {}
        }
        // Refreshed after handling, so the next transition is compared against this state.
        cache[lastModified] = call.copy()
    }

}
