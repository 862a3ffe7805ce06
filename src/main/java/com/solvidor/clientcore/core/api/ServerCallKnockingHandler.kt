/*
 * Handles the result of an app knocking request. A failure dispatches CallKnockingRequestFailure
 * and reports the error. A success subscribes to CallReducer through ServerCallSubscription and
 * stores the returned handle in the shared cancel Ref, so the later watcher can end its own
 * subscription.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.redux.Action
import kotlin.jvm.internal.Ref

internal class ServerCallKnockingHandler(
    private val impl: VoiceAPIImpl,
    private val call: Call,
    private val callback: (Exception?, String?) -> Unit,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val legId: String
) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 is Exception) {
            // The failure action is dispatched before the callback runs, so the store already
            // holds the failure when the caller is told.
            impl.store.dispatch(Action(CallKnockingRequestFailure(call.id, p1)))
            invokeCallbackWithError(
                p1, callback
            )
        } else { // Success
            // Subscribe for success
            cancel.element =
                impl.store.subscribe(
                    CallReducer::class,
                    ServerCallSubscription(call, cancel, callback, impl, legId)
                )
        }
    }
}
