/*
 * Continues answering a call once the inbound setup replies. A String result is taken as the leg
 * id and starts a CallReducer subscription that watches that leg's media state. Any other result
 * is wrapped in InboundCallFailed, which keeps the cause only when it is an Exception.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.InboundCallFailed
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.CallReducer
import kotlin.jvm.internal.Ref

internal class AnswerCallLegHandler(
    private val voiceAPI: VoiceAPIImpl,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override operator fun invoke(legIdOrErr: Any?) {
        when (legIdOrErr) {
            is String -> {
                // Holds the unsubscribe function so the subscription can cancel itself
                val cancel = Ref.ObjectRef<Function0<Unit>?>()
                // cancel.element stays null until subscribe returns, and the check calls it
                // null-safely, so an early check cannot unsubscribe.
                cancel.element = voiceAPI.store.subscribe(
                    CallReducer::class,
                    AnswerCallSubscription(
                        voiceAPI = voiceAPI,
                        legIdOrErr = legIdOrErr,
                        callback = callback,
                        cancel = cancel,
                    )
                )
            }

            else -> invokeCallbackWithError(InboundCallFailed(legIdOrErr as? Exception), callback)
        }
    }
}
