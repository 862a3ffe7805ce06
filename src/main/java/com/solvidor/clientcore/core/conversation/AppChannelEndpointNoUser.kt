package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * An app channel endpoint with no user.
 */
@Serializable
object AppChannelEndpointNoUser : ChannelEndpoint() {
    /**
     * One shared instance with the same app type but no user.
     */
    override val type: VoiceChannelType = VoiceChannelType.app
}
