/*
 * Common fields of incoming socket events; SocketEventSerializer picks the concrete class from the
 * event's type.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.redux.Actionable

@Serializable(with = SocketEventSerializer::class)
interface SocketEvent : Actionable {
    val id: Int?
    val cid: String?
    val from: String?
    val type: String?
    val body: Any?
}
