/*
 * A persistent conversation event carrying a numeric id, a free-form body and an optional event
 * type.
 */
package com.solvidor.clientcore.core.api.models

public data class CustomConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    public val body: String,
    public val eventType: String?,
) : PersistentConversationEvent
