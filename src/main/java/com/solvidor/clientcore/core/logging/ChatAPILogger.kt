/*
 * Logs each ChatAPI method before delegating it. Each method writes its name and arguments at info
 * level through a topic-scoped logger, then forwards the same arguments unchanged to the wrapped
 * api. Result callbacks are not forwarded directly: each goes to callbackLogger1 or
 * callbackLogger2 along with the logger and the method name, and what comes back is what the inner
 * api receives. The chatListener setter wraps what is assigned, and the getter reads back from the
 * inner api.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.models.LabeledOption as l_2
import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters

/**
 * The class holds no state beyond the inner api and the derived logger. The constructor's logger
 * parameter is not a property and is shadowed by the private property of the same name, so every
 * method here uses the topic logger.
 */
internal class ChatAPILogger(private val api: ChatAPI, logger: LoggerAdapter) : ChatAPI {
    /**
     * withTopic is called once, at construction, so every message from this instance goes through
     * the same Topic.Api.Chat logger.
     */
    private val logger = logger.withTopic(Topic.Api.Chat)

    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (SolvidorError?, String?) -> Unit,
    ) {
        // The message is passed as a lambda, so the interpolated string is built only if the
        // logger invokes it. A null argument prints as "null" in the text.
        logger.i { "createConversation() params: $parameters" }
        // callbackLogger2 handles two-argument callbacks (error plus result), and callbackLogger1
        // handles error-only ones. The method name is a string literal, so renaming a method means
        // updating it here and in the log line by hand.
        api.createConversation(parameters, callbackLogger2(callback, logger, "createConversation"))
    }

    override fun deleteConversation(cid: String, callback: (SolvidorError?) -> Unit) {
        logger.i { "deleteConversation() params: $cid" }
        // Delete and leave report only an error, so they use the one-argument wrapper.
        api.deleteConversation(cid, callbackLogger1(callback, logger, "deleteConversation"))
    }

    override fun deleteEvent(id: Int, cid: String, callback: (SolvidorError?) -> Unit) {
        logger.i { "deleteEvent() params: $id, $cid" }
        api.deleteEvent(id, cid, callbackLogger1(callback, logger, "deleteEvent"))
    }

    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (SolvidorError?, EventsPage?) -> Unit
    ) {
        logger.i {
            "getConversationEvents() params: $cid, $parameters, $filterGroup, $filterGroupVersion"
        }
        // Both filter arguments are forwarded in their original order. Only the callback is
        // replaced.
        api.getConversationEvents(cid, parameters, filterGroup, filterGroupVersion, callbackLogger2(callback, logger, "getConversationEvents"))
    }

    override fun getConversationMember(
        cid: String,
        mid: String,
        callback: (SolvidorError?, Member?) -> Unit,
    ) {
        logger.i { "getConversationMember() params: $cid, $mid" }
        api.getConversationMember(cid, mid, callbackLogger2(callback, logger, "getConversationMember"))
    }

    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (SolvidorError?, MembersPage?) -> Unit
    ) {
        logger.i { "getConversationMembers() params: $cid, $parameters" }
        api.getConversationMembers(cid, parameters, callbackLogger2(callback, logger, "getConversationMembers"))
    }

    override fun getConversations(
        parameters: GetConversationsParameters?,
        callback: (SolvidorError?, ConversationsPage?) -> Unit,
    ) {
        logger.i { "getConversations() params: $parameters" }
        api.getConversations(parameters, callbackLogger2(callback, logger, "getConversations"))
    }

    override fun inviteToConversation(
        cid: String,
        username: String,
        callback: (SolvidorError?, String?) -> Unit,
    ) {
        logger.i { "inviteToConversation() params: $cid, $username" }
        api.inviteToConversation(cid, username, callbackLogger2(callback, logger, "inviteToConversation"))
    }

    override fun joinConversation(cid: String, callback: (SolvidorError?, String?) -> Unit) {
        logger.i { "joinConversation() params: $cid" }
        api.joinConversation(cid, callbackLogger2(callback, logger, "joinConversation"))
    }

    override fun leaveConversation(cid: String, callback: (SolvidorError?) -> Unit) {
        logger.i { "leaveConversation() params: $cid" }
        api.leaveConversation(cid, callbackLogger1(callback, logger, "leaveConversation"))
    }

    override fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (SolvidorError?, String?) -> Unit,
    ) {
        // The log line prints customData before eventType, the reverse of the parameter order. The
        // forwarded call keeps eventType first.
        logger.i { "sendCustomEvent() params: $cid, $customData $eventType" }
        api.sendCustomEvent(cid, eventType, customData, callbackLogger2(callback, logger, "sendCustomEvent"))
    }

    override fun sendEphemeralEvent(cid: String, customData: String, callback: (SolvidorError?, String?) -> Unit) {
        logger.i { "sendEphemeralEvent() params: $cid, $customData" }
        api.sendEphemeralEvent(cid, customData, callbackLogger2(callback, logger, "sendEphemeralEvent"))
    }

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
    ) {
        // All ten message fields are logged, so a text-only call still shows the other nine as
        // null.
        logger.i {
            "sendMessageEvent() params: $cid, $text, $imageUrl, $videoUrl, $audioUrl, $fileUrl, $vCardUrl, $customBody, $location, $template"
        }
        api.sendMessageEvent(
            cid, text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl, customBody, location, template,
            callbackLogger2(callback, logger, "sendMessageEvent")
        )
    }

    override fun sendMessageSeenEvent(id: Int, cid: String, callback: (SolvidorError?, String?) -> Unit) {
        logger.i { "sendMessageSeenEvent() params: $id, $cid" }
        api.sendMessageSeenEvent(id, cid, callbackLogger2(callback, logger, "sendMessageSeenEvent"))
    }

    /**
     * After a non-null set, the getter returns the ChatAPIListenerLogger wrapper, not the object
     * that was assigned, because it reads straight from the inner api. Assigning null passes null
     * through without wrapping.
     */
    override var chatListener: ChatClientListener?
        get() = api.chatListener
        set(value) {
            logger.i { "setChatListener() params: $value" }
            // The listener is wrapped so that its callbacks are logged as well.
            api.chatListener = value?.let { ChatAPIListenerLogger(it, logger) }
        }

    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (SolvidorError?, Conversation?) -> Unit,
    ) {
        // UpdateConversationParameters is non-null here, unlike the optional parameter objects of
        // the other methods, so this log line always shows a value for it.
        logger.i { "updateConversation() params: $conversationId, $parameters" }
        api.updateConversation(conversationId, parameters, callbackLogger2(callback, logger, "updateConversation"))
    }
}
