/*
 * Fields every conversation event exposes: when it happened, in which conversation, and from whom.
 */
package com.solvidor.clientcore.core.api.models

interface ConversationEvent {
    val timestamp: String
    val conversationId: String
    val from: From
}
