package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Information event received from the WebSocket, signaling that the existing session is invalid.
 */
@Serializable
data class SessionInvalidEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
): SocketEvent
