/*
 * Serializable endpoint description; type, number and user may each be absent and default to null.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ChannelFromTo(
    val type: String? = null,
    val number: String? = null,
    val user: String? = null
)
