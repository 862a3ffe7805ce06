/*
 * Serializable media settings for an invited user; audio_settings has no default, so it must be
 * given, even as null.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class InvitedUserMedia(
    val audio_settings: UserAudio?
)
