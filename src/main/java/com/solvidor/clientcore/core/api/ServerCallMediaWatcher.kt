/*
 * Subscriber body for the wait after a successful knock. It reads the Call captured at
 * construction rather than fetching state again. It ends the wait on Failed media, or when the
 * member state is Joined, invoking the shared cancel handle before reporting.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.MediaTimeout
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.redux.Action
import kotlin.jvm.internal.Ref

internal class ServerCallMediaWatcher(
    private val call: Call,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?, String?) -> Unit,
    private val impl: VoiceAPIImpl,
    private val legId: String
) : () -> Unit {

    override fun invoke() {
        when (call.mediaState) {
            MediaConnectionState.Failed -> {
                // The cancel handle is invoked before the callback, so the caller hears the result
                // after this subscription's handle has run.
                cancel.element?.invoke()
                invokeCallbackWithError(
                    MediaTimeout(), callback
                )
                // CallCleanup for legId is dispatched only after the caller has received the
                // MediaTimeout error.
                impl.store.dispatch(Action(CallCleanup(legId)))
            }
            else -> if (call.memberState.value is CoreMemberState.Joined) {
                // Success passes legId, not the call id, as the callback's second argument.
                cancel.element?.invoke()
                callback(null, legId)
            }
        }
    }
}
