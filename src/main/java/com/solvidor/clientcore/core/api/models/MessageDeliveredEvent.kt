/*
 * Immutable delivered-event record carrying the shared conversation event fields plus an
 * EventStateBody payload.
 */
package com.solvidor.clientcore.core.api.models

data class MessageDeliveredEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    val body: EventStateBody
) : PersistentConversationEvent
