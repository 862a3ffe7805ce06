/*
 * Serializable endpoint holding a number string, whose type is always VoiceChannelType.phone.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class PhoneChannelEndpoint(val number: String) : ChannelEndpoint() {
    override val type = VoiceChannelType.phone
}
