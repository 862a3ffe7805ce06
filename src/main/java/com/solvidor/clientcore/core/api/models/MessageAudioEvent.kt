/*
 * Models a message event whose body carries an audio URL, supplying the shared MessageEvent fields
 * for time, conversation, id, sender and optional per-member states.
 */
package com.solvidor.clientcore.core.api.models

data class MessageAudioEvent(
    override val timestamp: String,
    override val conversationId: String,
    override val id: Int,
    override val from: From,
    val body: Body,
    override val memberStatuses: Map<String, EventState>? = null,
) : MessageEvent {
    /**
     * Adds the audio URL to the common body; deleted defaults to null.
     */
    data class Body(
        val audioUrl: String,
        override val deleted: String? = null,
    ) : MessageEvent.Body
}
