/*
 * Conversation events that also carry an integer id.
 */
package com.solvidor.clientcore.core.api.models

interface PersistentConversationEvent : ConversationEvent {
    val id: Int
}
