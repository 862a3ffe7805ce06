/*
 * Handles the result of the step that comes before answering an invite. An Exception result goes
 * straight to the callback as an error. Any other result requires the invite to carry an offer,
 * and then an inbound call setup is dispatched to the store. The action's meta carries an
 * AnswerCallLegHandler, so the store's reply to that setup continues the answer flow with the same
 * callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.Invite
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class AnswerCallInviteHandler(
    private val callback: (Any?) -> Unit,
    private val invite: Invite,
    private val voiceAPI: VoiceAPIImpl,
    private val callId: String,
) : (Any?) -> Unit {
    override operator fun invoke(offerResult: Any?) {
        when (offerResult) {
            is Exception -> invokeCallbackWithError(offerResult, callback)
            else -> {
                // Any non-Exception result reaches this check, null included. A missing offer ends
                // the flow with NoOfferFound before anything is dispatched.
                val offer = invite.offer ?: return invokeCallbackWithError(
                    NoOfferFound(),
                    callback
                )
                voiceAPI.store.dispatch(
                    Action(
                        SetupInboundCall(
                            callId,
                            invite.conversationId,
                            invite.memberId,
                            invite.from,
                            offer,
                            null
                        ),
                        ActionMeta(
                            callback = AnswerCallLegHandler(
                                voiceAPI = voiceAPI,
                                callback = callback,
                            )
                        )
                    )
                )
            }
        }
    }
}
