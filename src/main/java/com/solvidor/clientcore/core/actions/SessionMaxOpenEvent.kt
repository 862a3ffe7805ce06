/*
 * A serializable socket event that carries no payload: body is Unit, and type is the only value
 * callers must supply.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionMaxOpenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String,
): SocketEvent
