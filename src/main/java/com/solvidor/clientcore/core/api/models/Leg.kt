package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetLeg

/**
 * This represents a leg in a conversation in Solvidor Clientcore.
 *
 * @property id The unique identifier of the leg.
 * @property type The type of channel.
 * @property direction The direction of the communication session.
 * @property conversationId The unique identifier of the conversation.
 * @property status The status of the leg.
 * @property startTime The time when the leg started.
 * @property endTime The end time of the leg.
 * @property from The origin of the leg.
 * @property to The destination of the leg.
 * @property mediaState The state of the media in the leg, if available.
 */
data class Leg internal constructor(
    val id: String,
    val type: String,
    val direction: String,
    val conversationId: String,
    val status: String,
    val startTime: String,
    val endTime: String,
    val from: ChannelFromTo,
    val to: ChannelFromTo,
    val mediaState: MediaState?
) {

    internal companion object {
        /**
         * Lets callers write Leg(response). Each snake_case GetLeg field is copied one for one to
         * its camelCase property, so a field added to both types must be mapped here too.
         * mediaState is passed through unchanged, so a null stays null.
         */
        internal operator fun invoke(response: GetLeg) = Leg(
            id = response.id,
            type = response.type,
            direction = response.direction,
            conversationId = response.conversation_id,
            status = response.status,
            startTime = response.start_time,
            endTime = response.end_time,
            from = response.from,
            to = response.to,
            mediaState = response.media_state
        )
    }
}
