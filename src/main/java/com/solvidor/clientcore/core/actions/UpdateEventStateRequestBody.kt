/*
 * Serializes a conversation event-state update as a JSON object whose single key is event_id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class UpdateEventStateRequestBody(
    @SerialName("event_id")
    val eventId: Int,
): PostConversationEventRequestBody
