/*
 * Pairs a list of conversation events with previous and next cursors, both null unless given.
 */
package com.solvidor.clientcore.core.api.models

data class EventsPage(
    val events: List<PersistentConversationEvent>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
) : Page
