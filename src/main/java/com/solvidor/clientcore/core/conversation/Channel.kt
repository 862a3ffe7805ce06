/*
 * Serializable channel record whose from/to endpoints are decoded by ChannelEndpointSerializer.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class Channel (
    val id: String? = null,
    val knocking_id: String? = null,
    val type: String,
    val leg_ids: List<String>? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val from: ChannelEndpoint? = null,
    @Serializable(with = ChannelEndpointSerializer::class)
    val to: ChannelEndpoint? = null,
) {
    /**
     * Builds the API model from this channel, passing id as both constructor arguments.
     */
    internal fun toChannel(): com.solvidor.clientcore.core.api.models.Channel {
        return com.solvidor.clientcore.core.api.models.Channel(id, id)
    }
}
