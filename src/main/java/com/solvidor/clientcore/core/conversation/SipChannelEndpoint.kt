package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * A SIP channel endpoint.
 * @property uri SIP URI.
 * @property username SIP username.
 * @property password SIP password.
 */
@Serializable
data class SipChannelEndpoint(
    val uri: String,
    val username: String? = null,
    val password: String? = null
) : ChannelEndpoint() {
    /**
     * Fixed rather than a constructor parameter, so every SIP endpoint always reports the sip
     * channel type.
     */
    override val type: VoiceChannelType = VoiceChannelType.sip
}
