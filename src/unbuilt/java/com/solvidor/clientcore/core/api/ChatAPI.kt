package com.solvidor.clientcore.core.api

import templates.LabeledOption

import app.functions.BinaryFunction
import app.functions.UnaryFunction

import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters

/**
 * Results arrive through callbacks taking an error and, for most methods, a result; callers may
 * pass null where a callback type is nullable.
 */
internal interface ChatAPI {
    var chatListener: ChatClientListener?

    fun createConversation(parameters: CreateConversationParameters? = null, callback: BinaryFunction<Error?, Conversation?, Unit>)

    fun getConversations(parameters: GetConversationsParameters? = null, callback: BinaryFunction<Error?, PaginatedGetConversations?, Unit>)

    fun updateConversation(conversationId: String, parameters: UpdateConversationParameters, callback: BinaryFunction<Error?, Conversation?, Unit>)

    fun deleteConversation(cid: String, callback: UnaryFunction<Error?, Unit>?)

    fun inviteToConversation(cid: String, username: String, callback: BinaryFunction<Error?, Event?, Unit>?)

    fun joinConversation(cid: String, callback: BinaryFunction<Error?, MemberInfo?, Unit>?)

    fun leaveConversation(cid: String, callback: UnaryFunction<Error?, Unit>?)

    /**
     * Event ids are Int here, while conversation ids are strings.
     */
    fun sendMessageSeenEvent(id: Int, cid: String, callback: BinaryFunction<Error?, Event?, Unit>?)

    fun sendEphemeralEvent(cid: String, customData: String, callback: BinaryFunction<Error?, Event?, Unit>?)

    fun sendCustomEvent(cid: String, eventType: String, customData: String, callback: BinaryFunction<Error?, Event?, Unit>?)

    fun deleteEvent(id: Int, cid: String, callback: UnaryFunction<Error?, Unit>?)

    fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters? = null,
        callback: BinaryFunction<Error?, PaginatedGetMembers?, Unit>?
    )

    /**
     * The defaults select the ChatEvents filter group at version 3; unlike most methods here,
     * callback cannot be null.
     */
    fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters? = null,
        filterGroup: String = "ChatEvents",
        filterGroupVersion: Int = 3,
        callback: BinaryFunction<Error?, PaginatedGetEvents?, Unit>
    )

    /**
     * Every content field defaults to null, so callers pass by name only the parts the message
     * carries.
     */
    fun sendMessageEvent(
        cid: String,
        text: String? = null,
        imageUrl: String? = null,
        videoUrl: String? = null,
        audioUrl: String? = null,
        fileUrl: String? = null,
        vCardUrl: String? = null,
        customBody: String? = null,
        location: MessageLocationEvent.Location? = null,
        template: LabeledOption? = null,
        callback: BinaryFunction<Error?, Event?, Unit>?
    )

    fun getConversationMember(cid: String, mid: String, callback: BinaryFunction<Error?, Member?, Unit>?)
}
