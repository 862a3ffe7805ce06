/*
 * Defines the chat operations on conversations, their members and their events. Each method
 * reports its outcome through a callback whose first argument is a nullable SolvidorError. Methods
 * that yield a value pass it as a nullable second argument, while delete and leave report only the
 * error. Incoming chat notifications go to whatever listener chatListener holds.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.LabeledOption as l_2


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

interface ChatAPI {
    /**
     * Mutable and nullable, so the listener can be replaced or cleared through this property.
     */
    var chatListener: ChatClientListener?

    fun createConversation(parameters: CreateConversationParameters?, callback: (SolvidorError?, String?) -> Unit)

    /**
     * Parameters may be null, and results come back as a ConversationsPage rather than a full
     * list.
     */
    fun getConversations(parameters: GetConversationsParameters?, callback: (SolvidorError?, ConversationsPage?) -> Unit)

    fun updateConversation(conversationId: String, parameters: UpdateConversationParameters, callback: (SolvidorError?, Conversation?) -> Unit)

    /**
     * Only a nullable error is reported; no value is returned.
     */
    fun deleteConversation(cid: String, callback: (SolvidorError?) -> Unit)

    fun inviteToConversation(cid: String, username: String, callback: (SolvidorError?, String?) -> Unit)

    fun joinConversation(cid: String, callback: (SolvidorError?, String?) -> Unit)

    fun leaveConversation(cid: String, callback: (SolvidorError?) -> Unit)

    /**
     * The event is identified by an Int id within the conversation named by cid.
     */
    fun sendMessageSeenEvent(id: Int, cid: String, callback: (SolvidorError?, String?) -> Unit)

    fun sendEphemeralEvent(cid: String, customData: String, callback: (SolvidorError?, String?) -> Unit)

    fun sendCustomEvent(cid: String, eventType: String, customData: String, callback: (SolvidorError?, String?) -> Unit)

    fun deleteEvent(id: Int, cid: String, callback: (SolvidorError?) -> Unit)

    fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (SolvidorError?, MembersPage?) -> Unit
    )

    /**
     * Besides the optional parameters, a filter group name and its version number must always be
     * passed.
     */
    fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (SolvidorError?, EventsPage?) -> Unit
    )

    /**
     * Each content argument, including location and template, is nullable; only cid and the
     * callback must be given.
     */
    fun sendMessageEvent(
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
    )

    /**
     * Looks up one member by mid within conversation cid; the Member passed to the callback is
     * nullable.
     */
    fun getConversationMember(cid: String, mid: String, callback: (SolvidorError?, Member?) -> Unit)
}
