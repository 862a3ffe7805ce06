/*
 * Holds a message event whose body carries a vCard URL and an optional deleted value;
 * memberStatuses defaults to null when absent.
 */
package com.solvidor.clientcore.core.api.models

data class MessageVCardEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
) : MessageEvent {

    data class Body(
        val vcardUrl: String,
        override val deleted: String? = null,
    ) : MessageEvent.Body
}
