/*
 * Serializable ApiResponse whose only content is an id string, read and written through
 * kotlinx.serialization.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswerResponse(
    val id: String
) : ApiResponse
