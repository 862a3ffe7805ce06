/*
 * Models a message event whose body carries custom data, supplying the same shared MessageEvent
 * fields as other message events.
 */
package com.solvidor.clientcore.core.api.models

data class MessageCustomEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
) : MessageEvent {
    /**
     * customData is kept as a raw string, with no parsing done here; deleted defaults to null.
     */
    data class Body(
        val customData: String,
        override val deleted: String? = null,
    ) : MessageEvent.Body
}
