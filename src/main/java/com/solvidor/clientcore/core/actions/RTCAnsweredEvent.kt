/*
 * Serializable SocketEvent envelope pairing an RTCAnswered body with id, cid, type and sender.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Since from defaults to null, input lacking a from key still decodes.
 */
@Serializable
data class RTCAnsweredEvent(
    override val body: RTCAnswered,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
