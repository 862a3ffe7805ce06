/*
 * Holds a submitted-message event as a PersistentConversationEvent, with its state details carried
 * in an EventStateBody.
 */
package com.solvidor.clientcore.core.api.models

data class MessageSubmittedEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
