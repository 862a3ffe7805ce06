/*
 * Response listing socket events for cid, each decoded via SocketEventSerializer, alongside start
 * and end integers.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetEvents(
    val cid: String,
    val events: List<@Serializable(with = SocketEventSerializer::class) SocketEvent>,
    val start: Int,
    val end: Int
) : ApiResponse
