/*
 * Runs on CallReducer updates to settle an answer. It looks up the call by leg id and reads its
 * media state. The flow ends once the media connects, fails or closes, and the subscription stays
 * active for any other state.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.InboundCallFailed
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Ref

internal class AnswerCallMediaCheck(
    private val voiceAPI: VoiceAPIImpl,
    private val legIdOrErr: String,
    private val callback: (Any?) -> Unit,
    private val cancel: Ref.ObjectRef<Function0<Unit>?>,
) : () -> Unit {

    override operator fun invoke() {
        val callState = voiceAPI.store.getState(CallReducer::class) as CallState
        // A missing call entry for the leg gives null here, as does a call whose media state is
        // null.
        when (callState.calls[legIdOrErr]?.mediaState) {
            null -> {
                // In this branch the error is reported before the subscription is dropped, the
                // reverse of the other branches.
                invokeCallbackWithError(NoInviteFound(), callback)
                cancel.element?.invoke()
            }

            // The subscription is dropped before the callback receives null as success, so later
            // updates cannot report again.
            MediaConnectionState.Connected -> {
                cancel.element?.invoke()
                callback(null)
            }

            // Failed and Closed both end as InboundCallFailed with no cause attached.
            MediaConnectionState.Failed, MediaConnectionState.Closed -> {
                cancel.element?.invoke()
                invokeCallbackWithError(InboundCallFailed(), callback)
            }

            else -> {}
        }
    }
}
