/*
 * Serializable API response that carries only a device_type string.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDevice(
    val device_type: String
) : ApiResponse
