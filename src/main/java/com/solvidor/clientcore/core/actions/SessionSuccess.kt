/*
 * Serializable session payload; pending socket events decode through SocketEventSerializer, and a
 * missing list stays null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionSuccess(
    val id: String,
    val user_id: String,
    val name: String,
    val api_key: String,
    val pending_events: List<@Serializable(with = SocketEventSerializer::class) SocketEvent>? = null
): CSEvent
