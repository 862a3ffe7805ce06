package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Provides the call session ID
 */
@Serializable
internal data class RTCNew(
    val id: String
) : ApiResponse
