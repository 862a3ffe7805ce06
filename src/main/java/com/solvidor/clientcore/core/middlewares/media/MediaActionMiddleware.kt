/*
 * Connects a redux-style store to a media client in both directions. On setup it installs a
 * delegate on the media client that turns connection changes, media errors and RTC stats into
 * store actions, and stats are also sent on as telemetry reports. It returns a curried middleware
 * that passes every action down the chain first and then acts on the action body: it sets up
 * outbound and inbound calls, reconnects media, applies remote answers, tears down media, toggles
 * mute and noise suppression, and schedules reconnection retries or failures. Results reach the
 * caller of an action through a CallbackAction built from that action's meta callback, and several
 * steps wait on one another's asynchronous callbacks.
 */
package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.PostLeg
import com.solvidor.clientcore.core.actions.PostLegRequest
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCAnswerRequest
import com.solvidor.clientcore.core.actions.RTCReconnectRequest
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionStatus
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.api.SetupInboundCall
import com.solvidor.clientcore.core.api.SetupOutboundCall
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.NoAnswerFound
import com.solvidor.clientcore.core.api.errors.NoOfferFound
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.CallDirection
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.CoreMemberStateWithCid
import com.solvidor.clientcore.core.reducers.call.RTCStats
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.MosCalculation

/**
 * Fetches the conversation [cid] and updates the call [rtcId] with its name
 */
private fun callConversationUpdate(
    store: Store,
    cid: String,
    rtcId: String?
) {
    // The callback acts only on a GetConversation result, so any other result leads to no call
    // update.
    store.dispatch(
        Action(
            GetConversationRequest(cid),
            ActionMeta(
                callback = {
                    if (it is GetConversation) {

                        // A null rtcId still fetches the conversation but dispatches no
                        // CallConversationUpdate.
                        rtcId?.let { rtcId ->
                            store.dispatch(
                                Action(CallConversationUpdate(rtcId, it.name))
                            )
                        }
                    }
                }
            )
        )
    )
}

/**
 * Dispatches an RTC stats report for the given leg
 */
private fun Store.dispatchStats(
    rtcStats: RTCStats,
    conversationId: String? = null,
    conversationName: String? = null,
    legId: String
) {
    // Casts assume the session reducer holds a SessionState and its status value is a
    // SessionStatus; any other type throws ClassCastException.
    val sessionState = (this.getState(SessionReducer::class) as SessionState)

    val apiKey = (sessionState.sessionStatus.value as SessionStatus).apiKey
    val applicationId = sessionState.applicationId

    // If either the API key or the application id is null, nothing is dispatched and these stats
    // are dropped.
    if (apiKey != null && applicationId != null) {
        // Arguments are positional, so their order must match the report's constructor. The MOS
        // value is computed from the same stats, and a missing conversation id or name is sent as
        // an empty string.
        val rtcPayload = RTCStatsReportRequest.RTCUpdateStatsReport(
            rtcStats.audioRecvPackets,
            rtcStats.audioRecvPacketsLost,
            rtcStats.audioRecvBytes,
            rtcStats.audioRecvJitter,
            rtcStats.audioSentPackets,
            rtcStats.audioSentBytes,
            rtcStats.audioSentPacketsLost,
            rtcStats.audioRtt,
            rtcStats.audioSentJitter,
            MosCalculation.calculateMos(rtcStats),
            legId,
            apiKey,
            applicationId,
            conversationId ?: "",
            conversationName ?: ""
        )

        val action = Action(
            RTCStatsReportRequest(rtcPayload)
        )

        this.dispatch(action)
    }
}

/**
 * The result is curried: the outer function takes the next handler once, and the inner function
 * runs for each action.
 */
fun mediaActionMiddleware(
    store: Store,
    media: MediaClient,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> {

    // Assigning the delegate replaces any delegate already set on this media client, so only the
    // last middleware built for it receives its events.
    media.delegate = object : MediaClientDelegate {
        override fun onConnectionChange(id: String, state: MediaConnectionState) {
            // If this store dispatch runs through this middleware, the action reaches the
            // MediaConnectionStateUpdate branch below, which decides whether to retry or fail.
            store.dispatch(Action(MediaConnectionStateUpdate(id, state)))
        }

        override fun onMediaError(id: String, error: MediaClientError) {
            // The same path serves errors from media calls made in this file, because
            // invokeMediaErrorDelegate calls back into this delegate.
            store.dispatch(Action(MediaErrorEvent(id, error)))
        }

        override fun onRtcStats(id: String, rtcStats: RTCStats) {
            // Dispatch the basic RTC stats update
            store.dispatch(Action(RTCStatsUpdate(id, rtcStats)))

            // Get the call state from the reducer
            val callReducer = store.getState(CallReducer::class) as CallState
            // Stats for an id with no call give a null call, so they fall to the else branch and
            // are reported without conversation data.
            val call = callReducer.calls[id]

            // Check if the call is in a state that contains member info
            val memberState = call?.memberState?.value

            when (memberState) {
                // Case 1: The state explicitly contains a Conversation ID (Joined or Invited)
                is CoreMemberState.Joined, is CoreMemberState.Invited -> {
                    // The cast relies on both Joined and Invited being CoreMemberStateWithCid; if
                    // either is not, it throws.
                    val state = memberState as CoreMemberStateWithCid

                    store.dispatchStats(
                        rtcStats = rtcStats,
                        conversationId = state.cid,
                        conversationName = state.conversationName,
                        legId = id
                    )
                }

                // Case 2: Any other state carries no conversation info
                else -> {
                    store.dispatchStats(
                        rtcStats = rtcStats,
                        legId = id
                    )
                }
            }
        }
    }

    // The outer lambda captures next, and the inner lambda handles one action.
    return { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->

            logger.v(action) { "" }

            // The rest of the chain handles the action before any side effect below, and its
            // result is what this middleware returns whichever branch runs.
            val originalAction = next(action)

            // Hands the result to the callback of the incoming action, if it has one
            val dispatchActionMetaCallback: (Any?) -> Unit = { result ->
                val callback = action.meta.callback
                if (callback != null) store.dispatch(Action(CallbackAction(callback, result)))
            }

            // Forwards a media call's error to the current delegate; a null error, meaning
            // success, and a null delegate are both ignored.
            val invokeMediaErrorDelegate: (String, MediaClientError?) -> Unit = { legId, error ->
                val delegate = media.delegate
                if (delegate != null && error != null) {
                    delegate.onMediaError(legId, error)
                }
            }

            when (val body = action.body) {
                is SetupOutboundCall -> {
                    // Config is read once, before the asynchronous callbacks, so noise suppression
                    // and telemetry for this call follow the values at setup time.
                    val configState = store.getState(ConfigReducer::class) as ConfigState

                    // The media client returns a local offer and a callback that binds the new
                    // media to an id once the server assigns one.
                    media.enableMediaOutbound { e, offer, callback ->
                        if (e == null && offer != null) {
                            store.dispatch(
                                Action(
                                    PostLegRequest(offer),
                                    ActionMeta(
                                        callback = { result ->
                                            if (result is Exception) {
                                                // If posting the leg fails, the exception goes to
                                                // the caller and no call is created.
                                                dispatchActionMetaCallback(result)
                                            } else {
                                                val leg = result as PostLeg
                                                val rtcId = leg.rtc_id
                                                val sdp = leg.sdp
                                                // The leg's rtc_id is handed to the media client
                                                // before the media calls below address the
                                                // connection by that id.
                                                callback(rtcId)
                                                store.dispatch(
                                                    Action(
                                                        CallCreate(
                                                            rtcId,
                                                            AppChannelEndpoint(body.user),
                                                            CallDirection.outbound,
                                                            body.context as Map<String, Any>?
                                                        )
                                                    )
                                                )
                                                // Dispatched after CallCreate, so the call already
                                                // exists when the offer is recorded for it.
                                                store.dispatch(Action(MediaOffer(rtcId, offer)))
                                                // Applies the SDP that came back in the PostLeg
                                                // response as the remote answer.
                                                media.processAnswer(rtcId, sdp) { error ->
                                                    invokeMediaErrorDelegate(rtcId, error)
                                                }
                                                if (configState.enableNoiseSuppression) {
                                                    media.enableNoiseSuppression(rtcId) { error ->
                                                        invokeMediaErrorDelegate(rtcId, error)
                                                    }
                                                }
                                                if (configState.rtcStatsTelemetry) {
                                                    media.enableRtcStatsCollection(rtcId, 1000) { error ->
                                                        invokeMediaErrorDelegate(rtcId, error)
                                                    }
                                                }
                                                // Schedules CallMemberMediaTimeout for this call,
                                                // passing 10000 as the TimeoutAction's delay value.
                                                store.dispatch(Action(TimeoutAction(CallMemberMediaTimeout(rtcId), 10000)))
                                                // The caller gets the rtcId only after the call,
                                                // offer, answer and optional features have all been
                                                // set up.
                                                dispatchActionMetaCallback(rtcId)
                                            }
                                        }
                                    )
                                )
                            )
                        } else {
                            // If both an error and a null offer occur, the error wins; with no
                            // error and no offer, NoOfferFound is reported.
                            dispatchActionMetaCallback(e ?: NoOfferFound())
                        }
                    }
                }

                is SetupInboundCall -> {
                    val configState = store.getState(ConfigReducer::class) as ConfigState
                    val sdp = body.sdp
                    val rtcId = body.rtcId

                    // For inbound calls the SDP in the body is the remote offer, and the media
                    // client produces the local answer from it.
                    media.enableMediaInbound(rtcId, sdp) { e, answer ->
                        if (e == null && answer != null) {
                            store.dispatch(
                                Action(
                                    RTCAnswerRequest(body.conversationId, body.memberId, rtcId, answer),
                                    ActionMeta(
                                        callback = { result ->
                                            if (result is Exception) {
                                                // If the answer request fails, the exception goes to
                                                // the caller and no call is created.
                                                dispatchActionMetaCallback(result)
                                            } else {
                                                // Unlike outbound, the call is created with no
                                                // context and with MemberJoinInfo that links it to
                                                // the conversation and member in the body.
                                                store.dispatch(
                                                    Action(
                                                        CallCreate(
                                                            rtcId,
                                                            body.from,
                                                            CallDirection.inbound,
                                                            null,
                                                            MemberJoinInfo(body.conversationId, body.memberId)
                                                        )
                                                    )
                                                )
                                                store.dispatch(Action(MediaAnswer(rtcId, answer)))
                                                if (configState.enableNoiseSuppression) {
                                                    media.enableNoiseSuppression(rtcId) { error ->
                                                        invokeMediaErrorDelegate(rtcId, error)
                                                    }
                                                }
                                                if (configState.rtcStatsTelemetry) {
                                                    media.enableRtcStatsCollection(rtcId, 1000) { error ->
                                                        invokeMediaErrorDelegate(rtcId, error)
                                                    }
                                                }
                                                dispatchActionMetaCallback(rtcId)
                                                // Report a connection state reached before the call was created
                                                val mediaConnectionState = media.getMediaConnectionState(rtcId)
                                                // A state change that arrived before CallCreate was
                                                // ignored, because the MediaConnectionStateUpdate
                                                // branch skips unknown calls. Sending the current
                                                // state again, unless it is still New, lets the
                                                // store catch up.
                                                if (mediaConnectionState != MediaConnectionState.New) {
                                                    media.delegate?.onConnectionChange(rtcId, mediaConnectionState)
                                                }
                                            }
                                        }
                                    )
                                )
                            )
                        } else {
                            dispatchActionMetaCallback(e ?: NoAnswerFound())
                        }
                    }
                }

                is CallReconnect -> {
                    // Config is read before the asynchronous steps, as in outbound setup.
                    val configState = store.getState(ConfigReducer::class) as ConfigState

                    // The old media is torn down before new media is negotiated. An error here is
                    // reported, but the reconnect still goes on.
                    media.disableMedia(body.callId) { error ->
                        invokeMediaErrorDelegate(body.callId, error)
                    }
                    media.enableMediaOutbound { e, offer, callback ->
                        if (e == null && offer != null) {
                            // A reconnect reuses the existing call id, so the new media is bound
                            // to it at once instead of waiting for a server-assigned id.
                            callback(body.callId)
                            // entityId ties this request's metadata to the call being reconnected.
                            store.dispatch(
                                Action(
                                    RTCReconnectRequest(body.conversationId, body.from, offer, body.callId),
                                    ActionMeta(
                                        entityId = body.callId,
                                        callback = { result ->
                                            if (result is Exception) {
                                                dispatchActionMetaCallback(result)
                                            } else {
                                                // The new media from enableMediaOutbound has neither
                                                // feature, so telemetry and noise suppression are
                                                // enabled again when config asks for them.
                                                if (configState.rtcStatsTelemetry) {
                                                    media.enableRtcStatsCollection(body.callId, 1000) { error ->
                                                        invokeMediaErrorDelegate(body.callId, error)
                                                    }
                                                }
                                                if (configState.enableNoiseSuppression) {
                                                    media.enableNoiseSuppression(body.callId) { error ->
                                                        invokeMediaErrorDelegate(body.callId, error)
                                                    }
                                                }
                                                dispatchActionMetaCallback(body.callId)
                                            }
                                        }
                                    )
                                )
                            )
                        } else {
                            // Same error choice as in outbound setup: the media error if there is
                            // one, otherwise NoOfferFound.
                            dispatchActionMetaCallback(e ?: NoOfferFound())
                        }
                    }
                }

                is MemberJoinedEvent -> {
                    // The event channel id is used as the call's rtcId when the conversation name
                    // is updated.
                    callConversationUpdate(store, body.cid, body.body.channel.id)
                }

                is RTCTransferEvent -> {
                    callConversationUpdate(store, body.cid, body.body.channel.id)
                }

                is RTCAnswerEvent -> {
                    // Applies an answer from the remote side to the media for the rtc_id given in
                    // the event.
                    media.processAnswer(body.body.rtc_id, body.body.answer) { error ->
                        invokeMediaErrorDelegate(body.body.rtc_id, error)
                    }
                }

                is CallCleanup -> {
                    // Cleanup releases the call's media; an error goes to the delegate as a
                    // MediaErrorEvent.
                    media.disableMedia(body.callId) { error ->
                        invokeMediaErrorDelegate(body.callId, error)
                    }
                }

                is MediaDisable -> {
                    media.disableMedia(body.id) { error ->
                        invokeMediaErrorDelegate(body.id, error)
                    }
                }

                is Mute -> {
                    // The mute result, or an error, goes to the action's meta callback, if it has
                    // one.
                    media.mute(body.id, dispatchActionMetaCallback)
                }

                is Unmute -> {
                    media.unmute(body.id, dispatchActionMetaCallback)
                }

                is EnableNoiseSuppression -> {
                    media.enableNoiseSuppression(body.id, dispatchActionMetaCallback)
                }

                is DisableNoiseSuppression -> {
                    media.disableNoiseSuppression(body.id, dispatchActionMetaCallback)
                }

                is MediaConnectionStateUpdate -> {
                    // An update for an id with no call in the store is ignored.
                    val call = (store.getState(CallReducer::class) as CallState).calls[body.id]
                    if (call != null) {
                        val autoReconnectMedia =
                            (store.getState(ConfigReducer::class) as ConfigState).autoReconnectMedia
                        // Only Disconnected leads to any action; every other state is just passed
                        // down the chain.
                        if (body.state == MediaConnectionState.Disconnected) {
                            if (autoReconnectMedia) {
                                // For example, a Disconnected update with autoReconnectMedia true
                                // schedules CallReconnectionRetry with 3000 as the delay value.
                                // With it false, CallReconnectFailure is dispatched at once, which
                                // leads below to CallCleanup and then disableMedia.
                                store.dispatch(Action(TimeoutAction(CallReconnectionRetry(call.id), 3000)))
                            } else {
                                store.dispatch(Action(CallReconnectFailure(call.id)))
                            }
                        }
                    }
                }

                is CallReconnectFailure -> {
                    // A failed reconnect becomes a CallCleanup, which the CallCleanup branch turns
                    // into disableMedia.
                    store.dispatch(Action(CallCleanup(body.callId)))
                }

                else -> {}
            }


            // The action is returned from next unchanged; none of the branches above alter it.
            originalAction
        }
    }
}
