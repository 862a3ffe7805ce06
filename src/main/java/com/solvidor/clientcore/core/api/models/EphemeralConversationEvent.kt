/*
 * A conversation event with a body but, unlike persistent events, no id.
 */
package com.solvidor.clientcore.core.api.models

public data class EphemeralConversationEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    public val body: String
) : ConversationEvent
