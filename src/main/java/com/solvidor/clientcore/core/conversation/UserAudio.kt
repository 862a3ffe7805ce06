package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Class representing the user audio
 */
@Serializable
data class UserAudio(
    val enabled: Boolean,
    val earmuffed: Boolean? = false,
    val muted: Boolean? = false
)
