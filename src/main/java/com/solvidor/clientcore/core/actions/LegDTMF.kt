/*
 * Module-internal serializable response that carries only an integer id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegDTMF (
    val id: Int
): ApiResponse
