/*
 * Shared shape of the conversation events decoded from JSON. CSConversationEventsSerializer picks
 * the concrete class from the type field.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

@Serializable(CSConversationEventsSerializer::class)
internal sealed interface CSConversationEvent {
    /**
     * This is the only mutable member; every other property is read-only.
     */
    var conversation_id: String?
    val type: String
    val id: Int
    val timestamp: String
    val from: String?
    val _embedded: Embedded?

    fun toConversationEvent(conversationId: String): PersistentConversationEvent
}
