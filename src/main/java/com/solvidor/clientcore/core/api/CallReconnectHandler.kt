/*
 * Handles the member lookup made while reconnecting a call leg. A GetMember result in the JOINED
 * state leads to a CallReconnect dispatch with the member id and the conversation id from the
 * earlier leg response. A member in any other state reports MemberNotInConversation. Any result
 * that is not GetMember reports NoConversationFound and dispatches CallCleanup for the leg.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.api.errors.MemberNotInConversation
import com.solvidor.clientcore.core.api.errors.NoConversationFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.MemberState
import com.solvidor.clientcore.redux.Action

internal class CallReconnectHandler(
    private val voiceAPI: VoiceAPIImpl,
    private val legId: String,
    private val legResponse: Any?,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(memberOrErr: Any?) {
        if (memberOrErr is GetMember) {
            when (memberOrErr.state) {
                MemberState.JOINED -> {
                    // legResponse must be a GetLeg for this cast to succeed. On this success path
                    // the callback is not invoked here.
                    voiceAPI.store.dispatch(
                        Action(
                            CallReconnect(
                                legId,
                                memberOrErr.id,
                                (legResponse as GetLeg).conversation_id
                            )
                        )
                    )
                }
                else -> {
                    invokeCallbackWithError(MemberNotInConversation(), callback)
                }
            }
        } else {
            invokeCallbackWithError(NoConversationFound(), callback)
            // Cleanup is dispatched only after the error has been delivered to the callback.
            voiceAPI.store.dispatch(Action(CallCleanup(legId)))
        }
    }
}
