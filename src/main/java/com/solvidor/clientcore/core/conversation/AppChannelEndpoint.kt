/*
 * Names the user at an app channel endpoint; its type is always app.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * A generic app channel endpoint.
 */
@Serializable
data class AppChannelEndpoint(
    val user: String
) : ChannelEndpoint() {
    override val type: VoiceChannelType = VoiceChannelType.app
}
