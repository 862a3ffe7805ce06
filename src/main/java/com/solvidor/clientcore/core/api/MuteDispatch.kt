/*
 * Chains a mute onto the result of an earlier step. An Exception from that step ends the chain
 * through invokeCallbackWithError; otherwise a LegMuteRequest is dispatched, and its own result
 * reaches the callback via MuteCompletion.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.LegMuteRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class MuteDispatch(
    private val callback: (Exception?) -> Unit,
    private val impl: VoiceAPIImpl,
    private val cid: String,
    private val callId: String,
    private val mid: String
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 is Exception) {
            invokeCallbackWithError(
                p1, callback
            )
        } else {
            // On this path the caller's callback is not called directly. It is handed to
            // MuteCompletion inside ActionMeta, keyed by callId, and is reached only when the
            // LegMuteRequest reports back.
            impl.store.dispatch(
                Action(
                    LegMuteRequest(cid, callId, mid),
                    ActionMeta(entityId = callId, callback = MuteCompletion(callback))
                )
            )
        }
    }
}
