/*
 * Store subscriber that drives setup of a server call leg. Each time it runs, it looks up legId in
 * CallReducer. Connected media invokes the cancel handle and dispatches an AppKnockingRequest,
 * whose result ServerCallKnockingHandler handles. Failed media reports MediaTimeout and dispatches
 * CallCleanup. Closed or Disconnected media logs a warning and cleans up. Any other state leaves
 * the subscription waiting.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.api.errors.MediaTimeout
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import kotlin.jvm.internal.Ref

internal class ServerCallStateHandler(
    private val impl: VoiceAPIImpl,
    private val legId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val callback: (Exception?, String?) -> Unit
) : () -> Unit {

    override fun invoke() {
        val call =
            impl.store.getState(CallReducer::class).calls[legId]
        // A leg not yet present in the calls map is ignored, so the next state change runs this
        // check again.
        if (call != null) {
            when (call.mediaState) {
                MediaConnectionState.Connected -> {
                    // The current subscription is cancelled before the knock is dispatched.
                    // ServerCallKnockingHandler later overwrites the same Ref with the handle of
                    // its own subscription.
                    cancel.element?.invoke()
                    // The destination is read from customData under "to"; a missing or non-String
                    // value is replaced by an empty string in the endpoint.
                    val to = call.customData?.get("to") as? String
                    impl.store.dispatch(
                        Action(
                            AppKnockingRequest(
                                call.from,
                                PhoneChannelEndpoint(to ?: ""),
                                legId,
                                call.customData
                            ),
                            ActionMeta(
                                callback = ServerCallKnockingHandler(impl, call, callback, cancel, legId),
                                entityId = call.id
                            )
                        )
                    )
                }
                MediaConnectionState.Failed -> {
                    cancel.element?.invoke()
                    invokeCallbackWithError(
                        MediaTimeout(), callback
                    )
                    impl.store.dispatch(Action(CallCleanup(legId)))
                }
                // Unlike the Failed branch, this path logs a warning and dispatches cleanup
                // without calling the callback.
                MediaConnectionState.Closed, MediaConnectionState.Disconnected -> {
                    impl.logger.w { UnexpectedTransitionMessage() }
                    cancel.element?.invoke()
                    impl.store.dispatch(Action(CallCleanup(legId)))
                }
                else -> return
            }
        }
    }
}
