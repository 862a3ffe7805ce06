package com.solvidor.clientcore.core.api.models

/**
 * Represents a paginated list of [Leg].
 *
 * @param legs The list of legs.
 */
data class LegsPage(
    val legs: List<Leg>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
