/*
 * Socket events that can convert themselves into a ConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface SocketConversationEvent : SocketEvent {
    fun toConversationEvent(): ConversationEvent
}
