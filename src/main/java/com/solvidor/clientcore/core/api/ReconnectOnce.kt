/*
 * Store listener that looks up one call by callId on each run. It does nothing if the call is
 * absent or its leg has not Started. Once the leg has Started, it invokes the function held in
 * once and reports success only for a reconnect call.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import kotlin.jvm.internal.Ref

internal class ReconnectOnce(
    private val impl: VoiceAPIImpl,
    private val callId: String,
    private val once: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?) -> Unit
) : () -> Unit {

    override fun invoke() {
        val call =
            impl.store.getState(CallReducer::class).calls[callId]
        if (call == null) {
            return
        }

        if (call.legState.value is LegState.Started) {
            // once is a shared Ref filled in elsewhere. If it still holds null, nothing runs here,
            // but the callback can still fire below.
            once.element?.invoke()

            if (call.isReconnect) {
                callback(null)
            }
        }
    }
}
