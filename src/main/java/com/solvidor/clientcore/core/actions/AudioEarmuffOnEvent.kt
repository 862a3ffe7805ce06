package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Represents an WebSocket event notification.
 */
@Serializable
data class AudioEarmuffOnEvent(
    override val body: AudioEarmuffBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
