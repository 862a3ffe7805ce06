/*
 * Serializable CSEvent payload that wraps a single Channel, nested inside the socket event
 * envelope.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswered(
    val channel: Channel
): CSEvent
