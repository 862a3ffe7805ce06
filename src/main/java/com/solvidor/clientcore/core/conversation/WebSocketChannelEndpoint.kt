package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Class representing a WebSocket channel endpoint.
 */
@Serializable
internal data class WebSocketChannelEndpoint(
    val uri: String
) : ChannelEndpoint() {
    /**
     * Fixed for this subclass, so every WebSocket endpoint reports the websocket type.
     */
    override val type: VoiceChannelType = VoiceChannelType.websocket
}
