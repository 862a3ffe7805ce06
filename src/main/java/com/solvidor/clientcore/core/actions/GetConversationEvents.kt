/*
 * Holds one decoded page of conversation events with its paging links, and decodes each event
 * through CSConversationEventsSerializer.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetConversationEvents(
    val _embedded: ConversationEventsEmbedded,
    val _links: PageNavigationLinks
) : ApiResponse {
    @Serializable
    data class ConversationEventsEmbedded(
        val events: List<@Serializable(CSConversationEventsSerializer::class) CSConversationEvent>,
    )
}
