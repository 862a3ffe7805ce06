package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * The from and _embedded fields default to null, so payloads may omit them.
 */
@Serializable
/**
 * A leg status update event for client toolkit.
 */
internal class LegStatusUpdateEvent(
    override val body: LegStatusUpdate,
    override val id: Int?,
    override val cid: String?,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    override val type: String,
): SocketEvent
