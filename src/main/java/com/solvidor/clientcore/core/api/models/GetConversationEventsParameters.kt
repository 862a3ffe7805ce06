/*
 * Extends the order, page size and cursor fields with an event-name filter, an include-deleted
 * flag and a start id.
 */
package com.solvidor.clientcore.core.api.models

data class GetConversationEventsParameters @JvmOverloads constructor(
    override val order: PresentingOrder? = null,
    override val pageSize: Int? = null,
    override val cursor: String? = null,
    val eventFilter: List<String>? = null,
    val includeDeletedEvents: Boolean? = null,
    val startId: Int? = null
) : GetPageParameters
