/*
 * Immutable file-message record that implements MessageEvent, with a per-member EventState map
 * that defaults to null when absent.
 */
package com.solvidor.clientcore.core.api.models

data class MessageFileEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null
) : MessageEvent {
    /**
     * Body implements MessageEvent.Body, and deleted stays null unless it is given.
     */
    data class Body(
        val fileUrl: String,
        override val deleted: String? = null
    ) : MessageEvent.Body
}
