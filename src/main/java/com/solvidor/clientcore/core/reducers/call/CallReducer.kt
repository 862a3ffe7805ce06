/*
 * Routes each dispatched action to a typed CallState.update overload, keyed by an identifier taken
 * from the action. Error reports and API requests and responses use the action meta's entityId.
 * Media events use their own id. Call events use callId, legId or rtcId. Socket events use the
 * channel id or the RTC id. The reducer holds one CallState, logged once at construction, and
 * copyState hands back that same reference. Any body that no branch matches makes reduce return
 * null.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallEvent
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Reducer

/**
 * Processes actions and responses to update the call state.
 */
internal class CallReducer(
    logger: TopicLoggerAdapter?,
    state: CallState = CallState(),
) : Reducer<CallState>(logger) {

    /**
     * Inside this init block the name state resolves to the constructor parameter, which shadows
     * the property. So the starting state is logged even though the property below is assigned
     * only afterwards, in declaration order.
     */
    init {
        logger?.v { "STATE INIT: $state" }
    }

    /**
     * Starts from the constructor argument, which defaults to a fresh CallState().
     */
    override var state: CallState = state

    /**
     * Returns the held reference itself rather than building a new object, so the caller and the
     * reducer share one CallState instance.
     */
    override fun copyState() = state

    /**
     * The subject-less when takes the first true condition, so the order of these type checks
     * decides the branch for a body that matches more than one marker type. For example, a
     * MediaOffer body reaches the MediaEvent branch and is reduced under its own id.
     */
    override fun reduce(action: Action<*>, state: CallState) = when {
        // A missing entityId is passed on as an empty string instead of skipping the update.
        action.body is ErrorReport ->
            state.update(action.body as ErrorReport, action.meta.entityId.orEmpty())

        action.body is SessionSuccessEvent ->
            state.update(action.body as SessionSuccessEvent)

        // The id is read once through the MediaEvent supertype, then the inner when picks the
        // overload by concrete subtype. An unlisted MediaEvent subtype yields null.
        action.body is MediaEvent -> {
            val id = (action.body as MediaEvent).id
            when (action.body) {
                is MediaOffer ->
                    state.update(action.body as MediaOffer, id)
                is MediaAnswer ->
                    state.update(action.body as MediaAnswer, id)
                is MediaDisable ->
                    state.update(action.body as MediaDisable, id)
                is MediaConnectionStateUpdate ->
                    state.update(action.body as MediaConnectionStateUpdate, id)
                is CallReconnectionRetry ->
                    state.update(action.body as CallReconnectionRetry, id)
                else -> null
            }
        }

        // Most call events are keyed by callId. CallCreate is keyed by legId and
        // CallConversationUpdate by rtcId, so the same call can be addressed by different
        // identifiers depending on the event.
        action.body is CallEvent -> when (action.body) {
            is CallMemberMediaTimeout ->
                state.update(action.body as CallMemberMediaTimeout,
                    (action.body as CallMemberMediaTimeout).callId)

            is CallKnockingRequestFailure ->
                state.update(action.body as CallKnockingRequestFailure,
                    (action.body as CallKnockingRequestFailure).callId)

            is CallCreate ->
                state.update(action.body as CallCreate,
                    (action.body as CallCreate).legId)

            is CallReconnect ->
                state.update(action.body as CallReconnect,
                    (action.body as CallReconnect).callId)

            is CallReconnectSuccess ->
                state.update(action.body as CallReconnectSuccess,
                    (action.body as CallReconnectSuccess).callId)

            is CallReconnectFailure ->
                state.update(action.body as CallReconnectFailure,
                    (action.body as CallReconnectFailure).callId)

            is CallCleanup ->
                state.update(action.body as CallCleanup,
                    (action.body as CallCleanup).callId)

            is CallConversationUpdate ->
                state.update(action.body as CallConversationUpdate,
                    (action.body as CallConversationUpdate).rtcId)

            else ->
                null
        }

        // Most socket events are keyed by their channel id. When that id is null, the let block
        // never runs and the branch returns null, the same result as an unmatched action.
        action.body is SocketEvent -> when (action.body) {
            is MemberInvitedEvent ->
                (action.body as MemberInvitedEvent).body.channel.id?.let {
                    state.update(action.body as MemberInvitedEvent, it)
                }
            is MemberMediaEvent ->
                (action.body as MemberMediaEvent).body.channel.id?.let {
                    state.update(action.body as MemberMediaEvent, it)
                }

            is MemberLeftEvent ->
                (action.body as MemberLeftEvent).body.channel.id?.let {
                    state.update(action.body as MemberLeftEvent, it)
                }

            is MemberJoinedEvent ->
                (action.body as MemberJoinedEvent).body.channel.id?.let {
                    state.update(action.body as MemberJoinedEvent, it)
                }

            is RTCAnswerEvent -> {
                // Unlike the other socket events, an RTC answer is keyed by body.rtc_id and is
                // applied without a null check on a channel id.
                val rtcId = (action.body as RTCAnswerEvent).body.rtc_id
                state.update(action.body as RTCAnswerEvent, rtcId)
            }

            is RTCHangupEvent ->
                (action.body as RTCHangupEvent).body.channel.id?.let {
                    state.update(action.body as RTCHangupEvent, it)
                }

            is RTCTransferEvent ->
                (action.body as RTCTransferEvent).body.channel.id?.let {
                    state.update(action.body as RTCTransferEvent, it)
                }

            else -> null
        }

        // Requests are keyed by the meta entityId, or an empty string when it is absent. They also
        // receive the action's meta uuid, which the response branch below does not pass.
        action.body is ApiRequest -> action.meta.entityId.orEmpty().let { cid ->
            when (action.body) {
                is AppKnockingRequest ->
                    state.update(action.body as AppKnockingRequest, cid, action.meta.uuid)

                is MemberKickRequest ->
                    state.update(action.body as MemberKickRequest, cid, action.meta.uuid)

                is MemberJoinRequest ->
                    state.update(action.body as MemberJoinRequest, cid, action.meta.uuid)

                else -> null
            }
        }

        // Responses use the same entityId key as requests, but their update overloads take no
        // uuid.
        action.body is ApiResponse -> action.meta.entityId.orEmpty().let { cid ->
            when (action.body) {
                is AppKnocking ->
                    state.update(action.body as AppKnocking, cid)

                is RTCReconnect ->
                    state.update(action.body as RTCReconnect, cid)

                is DeletedKnocker ->
                    state.update(action.body as DeletedKnocker, cid)

                is MemberLeft ->
                    state.update(action.body as MemberLeft, cid)

                else -> null
            }
        }

        else -> null
    }
}
