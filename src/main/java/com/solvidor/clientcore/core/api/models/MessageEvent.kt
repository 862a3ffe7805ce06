/*
 * Persistent events with optional per-member statuses keyed by string.
 */
package com.solvidor.clientcore.core.api.models

interface MessageEvent : PersistentConversationEvent {
    val memberStatuses: Map<String, EventState>?

    interface Body {
        val deleted: String?
    }
}
