/*
 * Adds an include-custom-data flag and an OrderBy value to the order, page size and cursor fields.
 */
package com.solvidor.clientcore.core.api.models

/**
 * Every field is null unless given, so callers set only the fields they need.
 */
data class GetConversationsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val includeCustomData: Boolean? = null,
    val orderBy: OrderBy? = null
) : GetPageParameters
