package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Wrapper for [RTCHangup] data.
 */
@Serializable
data class RTCHangupEvent(
    override val body: RTCHangup,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
