/*
 * Reply payload carrying only an id, decoded from JSON because it is marked Serializable.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCReconnect(
    val id: String
) : ApiResponse
