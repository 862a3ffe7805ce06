package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Carries only an integer id, so the response JSON must hold an id key.
 */
@Serializable
/**
 * Inform the client on if mute state, or unmute,
 */
data class LegUnmute(
    val id: Int
) : ApiResponse
