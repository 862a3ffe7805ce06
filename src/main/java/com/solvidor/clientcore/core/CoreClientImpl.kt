/*
 * Exposes one object that implements the core client interfaces and the voice, chat, session,
 * event, push and conversation APIs by forwarding each call to the matching injected object. The
 * two dispatch overloads go to the shared Store. Each feature method passes its arguments and
 * callback unchanged to its own API object, so results and errors reach the caller through that
 * object's callback. No method here keeps state of its own: listener properties and setters write
 * through to the delegates. The behaviour, threading and error reporting of each call are
 * therefore those of the delegate it reaches.
 */
package com.solvidor.clientcore.core


import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.EventListener
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionListener
import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.core.api.VoiceClientListener
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

import com.solvidor.clientcore.core.api.models.LabeledOption as l_2

/**
 * Takes the store and six API implementations. Because the class also implements those same API
 * interfaces, a caller can hold this one object in place of any of them, and each call lands on
 * the constructor argument for that interface.
 */
internal class CoreClientImpl(
    private val store: Store,
    private val eventAPI: EventAPI,
    private val sessionAPI: SessionAPI,
    private val voiceAPI: VoiceAPI,
    private val pushAPI: PushAPI,
    private val conversationAPI: ConversationAPI,
    private val chatAPI: ChatAPI
) : CoreClient, CoreClientWithMedia, VoiceAPI, ChatAPI, SessionAPI,
    EventAPI, PushAPI, ConversationAPI {

    /**
     * Returns whatever the store's dispatch returns, with no wrapping, checking or logging at this
     * layer.
     */
    override fun dispatch(action: Action<*>) = store.dispatch(action)

    /**
     * Wraps the Actionable in a new Action first, so both overloads end in the same store dispatch
     * path.
     */
    override fun dispatch(actionable: Actionable) = store.dispatch(Action(actionable))

    /**
     * This overload passes no reason text or code, so the voice API decides what to send in their
     * place.
     */
    override fun hangupCall(
        callId: String,
        callback: (Exception?) -> Unit,
    ) = voiceAPI.hangupCall(callId, callback)

    /**
     * Both reason fields may be null independently and are forwarded exactly as given.
     */
    override fun hangupCall(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (Exception?) -> Unit,
    ) = voiceAPI.hangupCall(callId, reasonText, reasonCode, callback)

    override fun processPushCallInvite(invite: PushInvite) = pushAPI.processPushCallInvite(invite)

    /**
     * The sessionCheck callback is optional and is handed through unchanged, null included.
     */
    override fun processPushCallInvite(invite: PushInvite, sessionCheck: ((Boolean) -> Unit)?) =
        pushAPI.processPushCallInvite(invite, sessionCheck)

    override fun serverCall(callback: (Exception?, Any?) -> Unit) = voiceAPI.serverCall(callback)

    /**
     * Same as the overload above but also forwards an optional context map; a null map reaches
     * voiceAPI as null.
     */
    override fun serverCall(context: Map<String, *>?, callback: (Exception?, Any?) -> Unit) =
        voiceAPI.serverCall(context, callback)

    override fun answerCall(callId: String, callback: (Exception?) -> Unit) = voiceAPI.answerCall(callId, callback)

    /**
     * Chat operations report failure as SolvidorError, whereas voice, session and push operations
     * report a plain Exception, so callers must handle the error type of the delegate they reach.
     */
    override fun createConversation(parameters: CreateConversationParameters?, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.createConversation(parameters, callback)

    override fun createSession(token: String, sessionId: String?, callback: (Exception?, String?) -> Unit) =
        sessionAPI.createSession(token, sessionId, callback)

    override fun deleteConversation(cid: String, callback: (SolvidorError?) -> Unit) =
        chatAPI.deleteConversation(cid, callback)

    override fun deleteEvent(id: Int, cid: String, callback: (SolvidorError?) -> Unit) =
        chatAPI.deleteEvent(id, cid, callback)

    override fun deleteSession(callback: (Exception?) -> Unit) = sessionAPI.deleteSession(callback)

    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) =
        voiceAPI.disableEarmuff(callId, callback)

    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) =
        voiceAPI.disableNoiseSuppression(callId, callback)

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) =
        voiceAPI.enableEarmuff(callId, callback)

    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) =
        voiceAPI.enableNoiseSuppression(callId, callback)

    override fun getCallLegs(callId: String, parameters: GetCallLegsParameters?, callback: (Exception?, Any?) -> Unit) =
        voiceAPI.getCallLegs(callId, parameters, callback)

    /**
     * There is no backing field, so reading after a write returns whatever chatAPI stored, and a
     * listener replaced or cleared directly on chatAPI shows here at once.
     */
    override var chatListener: ChatClientListener?
        get() = chatAPI.chatListener
        set(listener) {
            chatAPI.chatListener = listener
        }

    /**
     * Conversation and user lookups go to conversationAPI and report Exception, unlike the
     * conversation listing and member calls that go to chatAPI.
     */
    override fun getConversation(conversationIdOrName: String, callback: (Exception?, Conversation?) -> Unit) =
        conversationAPI.getConversation(conversationIdOrName, callback)

    /**
     * filterGroup and filterGroupVersion are required non-null values, while the paging parameters
     * may be null.
     */
    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (SolvidorError?, EventsPage?) -> Unit
    ) = chatAPI.getConversationEvents(cid, parameters, filterGroup, filterGroupVersion, callback)

    override fun getConversationMember(cid: String, mid: String, callback: (SolvidorError?, Member?) -> Unit) =
        chatAPI.getConversationMember(cid, mid, callback)

    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (SolvidorError?, MembersPage?) -> Unit
    ) = chatAPI.getConversationMembers(cid, parameters, callback)

    override fun getConversations(parameters: GetConversationsParameters?, callback: (SolvidorError?, ConversationsPage?) -> Unit) =
        chatAPI.getConversations(parameters, callback)

    override fun getLeg(legId: String, callback: (Exception?, Any?) -> Unit) = voiceAPI.getLeg(legId, callback)

    override fun getUser(userIdOrName: String, callback: (Exception?, User?) -> Unit) =
        conversationAPI.getUser(userIdOrName, callback)

    override fun inviteToConversation(cid: String, username: String, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.inviteToConversation(cid, username, callback)

    override fun joinConversation(cid: String, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.joinConversation(cid, callback)

    override fun leaveConversation(cid: String, callback: (SolvidorError?) -> Unit) =
        chatAPI.leaveConversation(cid, callback)

    override fun mute(callId: String, callback: (Exception?) -> Unit) = voiceAPI.mute(callId, callback)

    /**
     * This is the only place eventAPI is used.
     */
    override fun onEvent(listener: EventListener) = eventAPI.onEvent(listener)

    /**
     * Returns the delegate's nullable result directly and synchronously, with no callback
     * involved.
     */
    override fun parsePushCallInvite(data: String): PushInvite? = pushAPI.parsePushCallInvite(data)

    override fun parsePushConversationEvent(data: String): ConversationEvent? = pushAPI.parsePushConversationEvent(data)

    override fun reconnectCall(callId: String, callback: (Exception?) -> Unit) =
        voiceAPI.reconnectCall(callId, callback)

    override fun refreshSession(token: String, callback: (Exception?) -> Unit) =
        sessionAPI.refreshSession(token, callback)

    /**
     * Four of the token fields are nullable, but the callback's second argument is a non-null
     * String, so the delegate must always supply a value, even alongside an error.
     */
    override fun registerDevicePushToken(
    deviceId: String,
    deviceType: String,
    pushToken: String?,
    bundleId: String?,
    isSandbox: Boolean?,
    voipToken: String?,
    callback: (Exception?, String) -> Unit
  ) = pushAPI.registerDevicePushToken(deviceId, deviceType, pushToken, bundleId, isSandbox, voipToken, callback)

    override fun rejectCall(callId: String, callback: (Exception?) -> Unit) = voiceAPI.rejectCall(callId, callback)

    /**
     * All seven values are passed positionally in declaration order, and none of level, loop,
     * queue or ssml has a default at this layer.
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
    ) = voiceAPI.say(callId, text, level, loop, queue, voiceName, ssml, callback)

    override fun sendCustomEvent(cid: String, eventType: String, customData: String, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.sendCustomEvent(cid, eventType, customData, callback)

    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) =
        voiceAPI.sendDTMF(callId, digits, callback)

    override fun sendEphemeralEvent(cid: String, customData: String, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.sendEphemeralEvent(cid, customData, callback)

    /**
     * Arguments are forwarded by position and several of them are String?, so a reorder in either
     * signature would still compile while sending, for example, an image URL as a video URL.
     */
    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: l_2?,
        callback: (SolvidorError?, String?) -> Unit
    ) = chatAPI.sendMessageEvent(
        cid, text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl, customBody, location,
        template, callback
    )

    override fun sendMessageSeenEvent(id: Int, cid: String, callback: (SolvidorError?, String?) -> Unit) =
        chatAPI.sendMessageSeenEvent(id, cid, callback)

    /**
     * The session listener must be non-null, whereas setVoiceListener below accepts null.
     */
    override fun setSessionListener(listener: SessionListener) = sessionAPI.setSessionListener(listener)

    override fun setVoiceListener(listener: VoiceClientListener?) = voiceAPI.setVoiceListener(listener)

    override fun unmute(callId: String, callback: (Exception?) -> Unit) = voiceAPI.unmute(callId, callback)

    override fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit) =
        pushAPI.unregisterDevicePushToken(deviceId, callback)

    /**
     * Unlike most other chat calls, the update parameters here are required rather than nullable.
     */
    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (SolvidorError?, Conversation?) -> Unit,
    ) = chatAPI.updateConversation(conversationId, parameters, callback)
}
