/*
 * Serializable response whose only content is an integer `id`.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegEarmuffDisable(
    val id: Int
) : ApiResponse
