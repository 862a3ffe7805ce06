/*
 * Serializable pairing of a ChannelType with optional from and to channels, both defaulting to
 * null.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberChannel(
    val type: ChannelType,
    val from: Channel? = null,
    val to: Channel? = null
)
