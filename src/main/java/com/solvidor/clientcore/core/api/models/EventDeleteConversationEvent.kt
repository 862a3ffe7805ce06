/*
 * A persistent event whose body is an EventStateBody rather than plain text.
 */
package com.solvidor.clientcore.core.api.models

public data class EventDeleteConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    public val body: EventStateBody
) : PersistentConversationEvent
