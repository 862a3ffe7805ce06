/*
 * Models a serializable socket event for a successful logout, which carries no payload.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * id, cid and from default to null, but type must always be supplied.
 */
@Serializable
data class SessionLogoutSuccessEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
