package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import kotlin.jvm.internal.Ref
import com.solvidor.clientcore.core.actions.AudioSayRequest
import com.solvidor.clientcore.core.actions.DeleteKnockerRequest
import com.solvidor.clientcore.core.actions.DisableEarmuff
import com.solvidor.clientcore.core.actions.DisableNoiseSuppression
import com.solvidor.clientcore.core.actions.EnableEarmuff
import com.solvidor.clientcore.core.actions.EnableNoiseSuppression
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationLegsRequest
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.actions.GetLegRequest
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.LegDTMFRequest
import com.solvidor.clientcore.core.actions.LegEarmuffDisableRequest
import com.solvidor.clientcore.core.actions.LegEarmuffEnableRequest
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.Mute
import com.solvidor.clientcore.core.actions.RTCHangup
import com.solvidor.clientcore.core.actions.Unmute
import com.solvidor.clientcore.core.api.errors.InvalidCallAction
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.NoCallMediaFound
import com.solvidor.clientcore.core.api.errors.NoInviteFound
import com.solvidor.clientcore.core.api.errors.NoLegFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.MediaState
import com.solvidor.clientcore.core.conversation.CallCompleteReason
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.reducers.cleanupReducers
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.InviteState
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import com.solvidor.clientcore.utils.getSessionUserOrError
import com.solvidor.clientcore.utils.StateTransition

/**
 * Routes webhook events and store changes to the voice listener. Each API call validates the
 * stored state, then dispatches an action whose onFollow reports the outcome to the caller's
 * callback.
 */
internal class VoiceAPIImpl(
    internal val store: Store,
    events: EventAPI,
    loggerAdapter: LoggerAdapter
): VoiceAPI {

    /**
     * While this is null, webhook events are dropped in invokeListener.
     */
    internal var _listener: VoiceClientListener? = null
    internal val logger: TopicLoggerAdapter = loggerAdapter.withTopic(Topic.Api.Voice)

    /* Init block to be executed at instance creation */
    init {
        // set up subscribers
        events.onEvent(object: EventListener {

            override fun onAudioDTMFUpdate(
                conversationId: String,
                legId: String?,
                digits: String
            ) {
                // A missing leg id is passed on as an empty string. Leg resolution uses the
                // conversation only.
                invokeListener(
                    conversationId,
                    null,
                    AudioDTMFUpdateNotifier(legId ?: "", digits)
                )
            }

            override fun onAudioEarmuffUpdate(
                conversationId: String,
                legId: String,
                earmuffStatus: Boolean
            ) {
                invokeListener(
                    conversationId,
                    null,
                    AudioEarmuffUpdateNotifier(legId, earmuffStatus)
                )
            }

            override fun onAudioMuteUpdate(
                conversationId: String,
                legId: String,
                isMuted: Boolean
            ) {
                invokeListener(
                    conversationId,
                    null,
                    AudioMuteUpdateNotifier(legId, isMuted)
                )
            }

            override fun onLegStatusUpdate(
                conversationId: String?,
                legId: String,
                fromUserId: String,
                status: String
            ) {
                // Updates without a conversation id, and updates from this session's own user, are
                // not forwarded.
                if (conversationId != null && !isFromMe(fromUserId)) {
                    // legId is passed as a fallback for when the conversation does not map to a
                    // call.
                    invokeListener(
                        conversationId,
                        legId,
                        LegStatusUpdateNotifier(legId, status)
                    )
                }
            }

            override fun onRTCHangup(conversationId: String, legId: String?, hangup: RTCHangup) {
                val call = legId?.let(::getCallStateByLeg)

                // This is a var because the member-state checks below may override it. RingTimeout
                // and LocalCancel both map to mediaTimeout, and any code not listed falls back to
                // localHangup.
                var coreHangupReason = when (hangup.reason.code) {
                    CallCompleteReason.RingTimeout -> HangupReason.mediaTimeout
                    CallCompleteReason.LocalCancel -> HangupReason.mediaTimeout
                    CallCompleteReason.LocalHangup -> HangupReason.localHangup
                    CallCompleteReason.RemoteHangup -> HangupReason.remoteHangup
                    else -> HangupReason.localHangup
                }

                // The listener is notified only when a call state exists for legId. A null or
                // unknown leg skips the notification, but cleanup still runs.
                call?.let {
                    // When the call has no recorded member request, the reason from the hangup
                    // code is replaced by one taken from the member state. A resolved Left state
                    // with a reason code is mapped below, and anything else becomes remoteHangup.
                    // When a request id is present, the reason from the hangup code is kept.
                    if (call.memberState.requestId == null) {
                        if(call.memberState is StateTransition.Resolved && call.memberState.value is CoreMemberState.Left) {
                            val reasonCode = (call.memberState.value as CoreMemberState.Left).reasonCode
                            if(reasonCode != null) {
                                // local_cancel and ring_timer both become remoteNoAnswerTimeout,
                                // and remote_rejected and remote_no_answer both become
                                // remoteReject. Any other code, including an unrecognised one,
                                // becomes remoteHangup.
                                coreHangupReason = when (reasonCode) {
                                    "local_cancel" -> HangupReason.remoteNoAnswerTimeout
                                    "remote_rejected" -> HangupReason.remoteReject
                                    "ring_timer" -> HangupReason.remoteNoAnswerTimeout
                                    "remote_no_answer" -> HangupReason.remoteReject
                                    else -> HangupReason.remoteHangup
                                }
                            } else {
                                coreHangupReason = HangupReason.remoteHangup
                            }
                        } else {
                            coreHangupReason = HangupReason.remoteHangup
                        }
                    }

                    invokeListener(
                        conversationId,
                        null,
                        RTCHangupNotifier(hangup, Ref.ObjectRef<HangupReason?>().apply { element = coreHangupReason })
                    )
                }

                // This runs whether or not a call was found for the leg, including when legId is
                // null. It comes after the listener call, so the leg lookup in invokeListener
                // happens before any cleanup.
                store.cleanupReducers(legId, conversationId)
            }

            override fun onRTCTransfer(conversationId: String, legId: String) {
                invokeListener(
                    conversationId,
                    null,
                    RTCTransferNotifier(legId, conversationId)
                )
            }
        })

        // Each subscription below is created with its own empty map, so the two CallReducer
        // subscribers do not share tracking state.
        store.subscribe(SessionReducer::class) {
            StoredSubscription(SessionChangeHandler(this, Ref.ObjectRef()))
        }

        store.subscribe(InviteReducer::class) {
            StoredSubscription(InviteCacheUpdater(this, mutableMapOf()))
        }

        store.subscribe(CallReducer::class) {
            StoredSubscription(CallCacheUpdater(this, mutableMapOf()))
        }

        store.subscribe(CallReducer::class) {
            StoredSubscription(CallConnectivityUpdater(this, mutableMapOf()))
        }

        store.subscribe(MediaEventReducer::class) {
            StoredSubscription(MediaEventsNotifier(this))
        }
    }

    /**
     * Tries to reconnect to a call
     *
     * @param store The redux store holding all the core state
     * @param callId CallId to reconnect to
     */
    internal fun reconnectCall(store: Store, callId: String) {
        (store.getState(CallReducer::class) as CallState).calls[callId]?.let {
            callState ->
            if(callState.callConnectivityState is CallConnectivityState.Reconnecting ) {
                val state =  callState.memberState.value
                if(state is CoreMemberState.Joined) {
                    store.dispatch(
                        Action(
                            CallReconnect(
                                callId = callState.id,
                                from = state.mid,
                                conversationId = state.cid
                            ),
                            ActionMeta(callback = ReconnectAction(store, callState))
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns an exception describing the error, or null if the [action] was successfully dispatched
     * This is a helper function for actions which require an active member state
     *
     * @param callId The callId for the call to take action on
     * @param action The action to perform
     */
    private fun dispatchCallAction(
        callId: String,
        action: (cid: String, mid: String) -> Unit
    ): Exception? {
        // Calls are keyed by leg id, so callId is looked up as a leg. An unknown call yields
        // NoCallFound, and any member state other than Joined yields InvalidCallAction. On
        // success, null is returned and the callback is left to the dispatched action's onFollow.
        // Callers must invoke the callback only when an exception comes back.
        val call = getCallStateByLeg(callId) ?: return NoCallFound()
        val state = call.memberState.value
        if (state is CoreMemberState.Joined) {
            action(
                state.cid,
                state.mid
            )
        } else {
            return InvalidCallAction()
        }
        return null
    }

    /**
     * A helper function for reconnecting to a call when call details are unknown
     *
     * @param legId the legId of the call to reconnect to
     * @param callback callback to be invoked with the success or failure of this operation
     */
    private fun getCallDetailsAndDispatchCallReconnect(
        legId: String,
        callback: (Exception?) -> Unit
    ) {
        // This runs in two steps. First the leg is fetched, then this user's member in the leg's
        // conversation. reconnectCall runs only after both succeed.
        store.dispatch(Action(GetLegRequest(legId), ActionMeta(entityId = legId, callback = { result ->
            if (result is GetLeg) {
                store.dispatch(Action(GetMyMemberRequest(result.conversation_id), ActionMeta(entityId = result.id, callback = { getMyMemberResult ->
                    if (getMyMemberResult !is GetMember) {
                        invokeCallbackWithError(getMyMemberResult, callback)
                    } else {
                        // reconnectCall dispatches only for a call in Reconnecting state with a
                        // Joined member. Success is reported here once the member fetch succeeds,
                        // whatever that call does.
                        reconnectCall(store, legId)
                        callback(null)
                    }
                })))
            } else {
                /* The leg could not be fetched, so the call is cleaned up */
                invokeCallbackWithError(NoLegFound(), callback)
                // The error callback fires before the cleanup is dispatched.
                store.dispatch(Action(CallCleanup(legId)))
            }
        })))
    }

    /**
     * Returns a [Call] with the given [cid] or null if it cannot be found
     */
    private fun getCallStateByConversation(cid: String): Call? {
        // Returns null when either the conversation mapping or the call entry is missing.
        val legId = (store.getState(CallReducer::class) as CallState).conversationIdToCallId[cid]
        return legId?.let(::getCallStateByLeg)
    }

    /**
     * Returns a [Call] with the given [legId] or null if it cannot be found
     */
    private fun getCallStateByLeg(legId: String): Call? {
        return (store.getState(CallReducer::class) as CallState).calls[legId]
    }

    /**
     * Get a leg id by an associated conversation
     */
    private fun getLegIdByConversation(cid: String): String? {
        return (store.getState(CallReducer::class) as CallState).conversationIdToCallId[cid]
    }

    /**
     * Sets up the state subscriber functionality for the reconnection logic
     *
     * @param store The Redux store to subscribe to
     * @param callId Call to reconnect to
     */
    internal fun handleCallReconnection(store: Store, callId: String) {
        val subscription = Ref.ObjectRef<Function0<Unit>?>()

        /* Flag shared with the subscriber, tracking whether the call state is up to date */
        val callUpToDate = Ref.IntRef()

        // subscription is declared before subscribe so the returned subscription can be handed to
        // the subscriber. The lambda captures the variable and reads it each time it runs, so a
        // run during subscribe itself sees null.
        subscription.element = store.subscribe(CallReducer::class,
            CallReconnectionSubscription(
                store,
                callId,
                subscription,
                callUpToDate,
                this
            )
        )
    }

    /**
     * Helper function invoking a given callback on the voice listener with this legId (if it can be found).
     * @param conversationId The conversationId from the webhook
     * @param givenLegId The given legId
     * @param action The callback to invoke
     */
    private fun invokeListener(conversationId: String, givenLegId: String? = null, action: VoiceClientListener.(String) -> Unit) {
        // With no listener set, nothing is resolved or logged. The conversation mapping takes
        // priority over givenLegId, and givenLegId is used only when a call is stored under that
        // id.
        _listener?.let {
            listener ->
            val legId = getLegIdByConversation(conversationId)
                ?: givenLegId?.let { if(getCallStateByLeg(it) != null) it else null }
                ?: getCallStateByConversation(conversationId)?.id
            // If no leg can be resolved, the event is logged and dropped rather than delivered
            // with an unknown id.
            if (legId == null) {
                logger.e("Call Id for Conversation Id: ${conversationId} was not found")
            } else {
                action(listener, legId)
            }
        }
    }

    /**
     * Checks if received event was from current user session or not
     * @param userId The member userId from the webhook
     */
    private fun isFromMe(userId: String) : Boolean {
        // With no session user this is false, so such events are treated as from another user.
        return (store.getState(SessionReducer::class) as SessionState).sessionStatus.value.let {
            status ->
            status.user?.id == userId
        }
    }

    /**
     * Handler for changes to a [callState] media state
     */
    internal fun onCallMediaChange(callState: Call) {
        // Media is disabled both when the leg transition failed and when the leg reached
        // Completed.
        if (callState.legState is StateTransition.Failed) {
            store.dispatch(Action(MediaDisable(callState.id)))
        } else if((callState.legState.value is LegState.Completed)) {
            store.dispatch(Action(MediaDisable(callState.id)))
        }
    }

    /**
     * Handler for changes to a [callState] member state
     */
    internal fun onCallMemberChange(callState: Call) {
        // Only a failed member transition ending in Knocking or Left disables media. Other
        // failures change nothing here.
        if (callState.memberState is StateTransition.Failed) {
            val value = callState.memberState.value
            if (value is CoreMemberState.Knocking) {
                store.dispatch(Action(MediaDisable(callState.id)))
            } else if (value is CoreMemberState.Left){
                store.dispatch(Action(MediaDisable(callState.id)))
            }
        }
    }

    /**
     * Answers an incoming call with the passed id
     * @param callId CallId to answer
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun answerCall(callId: String, callback: (Exception?) -> Unit) {
        val invite = (store.getState(InviteReducer::class) as InviteState).invites[callId]
        if (invite == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        // Answering is refused while a member transition is pending or once the member has joined
        // or left.
        if(
            invite.memberState is StateTransition.Pending ||
            invite.memberState.value is CoreMemberState.Joined ||
            invite.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        store.dispatch(
            Action(
                MemberJoinRequest(invite.conversationId, invite.memberId),
                ActionMeta(
                    entityId = callId,
                    callback = AnswerCallInviteHandler(
                        callback as (Any?) -> Unit,
                        invite,
                        this,
                        callId
                    )
                )
            )
        )
    }

    /**
     * Disables earmuff on the call with the given callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(DisableEarmuff(id = callId)))
            store.dispatch(Action(LegEarmuffDisableRequest(
                cid,
                callId,
                mid
            ), ActionMeta(entityId = callId, callback = DisableEarmuffCallback(callback as (Any?) -> Unit))))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Disables noise suppression on the call with the given callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(
                Action(
                    DisableNoiseSuppression(
                        id = callId
                    ),
                    ActionMeta(entityId = callId, callback = DisableNoiseSuppressionCallback(callback as (Any?) -> Unit))
                )
            )
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Earmuff's co party with the call with the given callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId) { cid, mid ->
            store.dispatch(Action(EnableEarmuff(id = callId)))
            store.dispatch(Action(LegEarmuffEnableRequest(
                cid,
                callId,
                mid
            ), ActionMeta(entityId = callId, callback = EnableEarmuffCallback(callback as (Any?) -> Unit))))
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Enable's noise suppression on the call with the given callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId) { _, _ ->
            store.dispatch(
                Action(
                    EnableNoiseSuppression(
                        id = callId
                    ),
                    ActionMeta(entityId = callId, callback = EnableNoiseSuppressionCallback(callback as (Any?) -> Unit))
                )
            )
        }?.let {
            invokeCallbackWithError(it, callback)
        }
    }
    /**
     * Gets a list of call legs and their information
     * @param callId CallId associated with the group of call legs
     * @param parameters Any additional parameters to be included in the request
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (Exception?, Any?) -> Unit
    ) {
        // getSessionUserOrError receives the callback, so this method returns without invoking it
        // again.
        getSessionUserOrError(store, callback) ?: return
        val callState = (store.getState(CallReducer::class) as CallState).calls[callId]
        val callMemberState = callState?.memberState?.value
        // A call whose member has not joined is reported as NoCallFound here, not
        // InvalidCallAction.
        if (callState == null || callMemberState !is CoreMemberState.Joined) {
            invokeCallbackWithError(NoCallFound(), callback)
            return
        }
        store.dispatch(Action(GetConversationRequest(callMemberState.cid), ActionMeta(callback = { result ->
            if (result is GetConversation) {
                val mediaState: MediaState? = result.media_state
                // Without a media state the legs request is never sent. When present, it is passed
                // on to the legs callback.
                if (mediaState == null) {
                    invokeCallbackWithError(NoCallMediaFound(), callback)
                } else {
                    // With null parameters, order, pageSize and cursor are all sent as null.
                    store.dispatch(Action(GetConversationLegsRequest(
                        callMemberState.cid,
                        order = parameters?.order,
                        pageSize = parameters?.pageSize,
                        cursor = parameters?.cursor
                    ), ActionMeta(callback = GetCallLegsHandler(callback as (Any?, LegsPage) -> Unit, mediaState))))
                }
            } else {
                invokeCallbackWithError(result, callback)
            }
        })))
    }

    /**
     * Gets the information on a particular leg
     * @param legId LegId the action will be taken on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun getLeg(legId: String, callback: (Exception?, Any?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(Action(GetLegRequest(legId), ActionMeta(callback = GetLegHandler(callback as (Any?, Leg) -> Unit))))
    }

    /**
     * Mutes the call with the given callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun mute(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId, { cid, mid ->
            store.dispatch(Action(Mute(id = callId), ActionMeta(entityId = callId, callback = MuteDispatch(
                callback,
                this,
                cid,
                callId,
                mid
            ))))
        })?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Rejects a call with the provided callId
     */
    override fun rejectCall(callId: String, callback: (Exception?) -> Unit) {
        val invite = (store.getState(InviteReducer::class) as InviteState).invites[callId]
        if (invite == null) {
            invokeCallbackWithError(NoInviteFound(), callback)
            return
        }

        // These are the same preconditions as answerCall.
        if(
            invite.memberState is StateTransition.Pending ||
            invite.memberState.value is CoreMemberState.Joined ||
            invite.memberState.value is CoreMemberState.Left
        ) {
            invokeCallbackWithError(InvalidCallAction(), callback)
            return
        }

        // Rejecting sends a kick with fixed reason text and code, not a separate reject request.
        store.dispatch(Action(MemberKickRequest(
            invite.conversationId,
            invite.memberId,
            "call-rejected-by-callee",
            "REMOTE_REJECT"),
            ActionMeta(entityId = callId, callback = RejectCompletion(callback))
        ))
    }

    /**
     * Sends a TTS message in real-time in an active conversation
     * @param callId CallId this action will take place on
     * @param text Text to synthesize
     * @param level The level of the text synthesization
     * @param loop Loop count for the text
     * @param queue Should the message be queued, if there is currently an active message playing
     * @param voiceName The name of the voice to be used for text synthesization
     * @param ssml Indicates if the passed text is in SSML format
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit
    ) {
        dispatchCallAction(callId, { cid, mid ->
            store.dispatch(Action(AudioSayRequest(
                cid,
                mid,
                text,
                level,
                loop,
                queue,
                voiceName,
                ssml
            ), ActionMeta(entityId = callId, callback = SayCompletion(callback))))
        })?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Sends DTMF digits in real-time in an active conversation
     * @param callId CallId this action will take place on
     * @param digits The DTMF digits to send
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId, { cid, mid ->
            store.dispatch(Action(LegDTMFRequest(
                cid,
                callId,
                mid,
                digits
            ), ActionMeta(entityId = callId, callback = SendDtmfCompletion(callback))))
        })?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Sets the voice listener
     * @param listener A listener to listen to the voice webhooks
     */
    override fun setVoiceListener(listener: VoiceClientListener?) {
        // Passing null stops all listener notifications.
        _listener = listener
    }

    /**
     * Unmutes a call with the provided callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun unmute(callId: String, callback: (Exception?) -> Unit) {
        dispatchCallAction(callId, { cid, mid ->
            store.dispatch(Action(Unmute(id = callId), ActionMeta(entityId = callId, callback = UnmuteDispatch(
                callback,
                this,
                cid,
                callId,
                mid
            ))))
        })?.let {
            invokeCallbackWithError(it, callback)
        }
    }

    /**
     * Hangs up a call with the provided callId
     * @param callId CallId this action will take place on
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun hangupCall(callId: String, callback: (Exception?) -> Unit) {
        // The reason text and code are both sent as null.
        hangupCall(callId, null, null, callback)
    }

    /**
     * Hangs up a call with the provided callId including an optional reason
     * @param callId CallId this action will take place on
     * @param reasonText Optional reason text sent with the hangup
     * @param reasonCode Optional reason code sent with the hangup
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) {
        val state = (store.getState(CallReducer::class) as CallState).calls[callId]
        if (state == null) {
            invokeCallbackWithError(NoCallFound(), callback)
            return
        }

        // Media is disabled before the member state is checked, so this happens even when
        // InvalidCallAction is reported.
        store.dispatch(Action(MediaDisable(callId)))

        when  {
            // A Knocking member is removed with DeleteKnockerRequest. A Joined member is kicked
            // with the optional reason text and code, and any other state is rejected.
            state.memberState.value is CoreMemberState.Knocking -> {
                store.dispatch(
                    Action(
                        DeleteKnockerRequest(
                            knockingId = (state.memberState.value as CoreMemberState.Knocking).id,
                        ),
                        ActionMeta(entityId = callId, callback = HangupCallCallback(callback as (Any?) -> Unit))
                    )
                )
            }
            state.memberState.value is CoreMemberState.Joined -> {
                val memberState = state.memberState.value as CoreMemberState.Joined
                store.dispatch(
                    Action(
                        MemberKickRequest(
                            memberState.cid,
                            memberState.mid,
                            reasonText,
                            reasonCode
                        ),
                        ActionMeta(entityId = callId, callback = HangupCallCallbackAlt(callback as (Any?) -> Unit))
                    )
                )
            }
            else -> invokeCallbackWithError(InvalidCallAction(), callback)
        }
    }

    /**
     * Create a server leg from client side
     * @param context Context passed along with the outbound call setup
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun serverCall(context: Map<String, *>?, callback: (Exception?, Any?) -> Unit) {
        val sessionUser = getSessionUserOrError(store, callback) ?: return
        // A String result is handed to the subscriber. Any other result is reported as the error.
        store.dispatch(Action(SetupOutboundCall(sessionUser.name, context), ActionMeta(callback = { result ->
            if (result is String) {
                val subscription = Ref.ObjectRef<(() -> Unit)?>()
                // This uses the same pattern as handleCallReconnection. The subscriber reads
                // subscription when it runs, so it is null only for a run during subscribe.
                subscription.element = store.subscribe(CallReducer::class,
                    ServerCallSubscriptionFactory(
                        this,
                        result,
                        subscription,
                        callback
                    )
                )
            } else {
                invokeCallbackWithError(result, callback)
            }
        })))
    }

    /**
     * Create a server leg from client side. SDK passes null context
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun serverCall(callback: (Exception?, Any?) -> Unit) {
        serverCall(null, callback)
    }

    /**
     * Attempt to reconnect to an existing call
     * @param callId The callId of an existing call
     * @param callback Callback to be invoked with the success or failure of this operation
     */
    override fun reconnectCall(callId: String, callback: (Exception?) -> Unit) {
        val once = Ref.ObjectRef<(() -> Unit)?>()
        // The subscription is registered before the session check and before CallReconnect is
        // dispatched below, so the subscriber observes the state changes that dispatch causes.
        once.element = store.subscribe(CallReducer::class) {
            StoredSubscription(
                ReconnectOnce(this, callId, once, callback)
            )
        }

        getSessionUserOrError(store, callback) ?: return
        val callState = (store.getState(CallReducer::class) as CallState).calls[callId]
        val state = callState?.memberState?.value

        // A known Joined call reconnects directly with its own mid and cid, and this dispatch
        // carries no onFollow. Otherwise the call details are fetched from the leg first.
        if(callState != null && state is CoreMemberState.Joined) {
            store.dispatch(Action(CallReconnect(
                callId = callId,
                from = state.mid,
                conversationId = state.cid
            )))
        } else {
            /* We need to find the call details */
            getCallDetailsAndDispatchCallReconnect(callId, callback)
        }
    }
}
