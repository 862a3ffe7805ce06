package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Represents the response for enabling earmuffs on a leg.
 *
 * @property id The identifier returned in the response.
 */
@Serializable
data class LegEarmuffEnable internal constructor(
    val id: Int
) : ApiResponse
