/*
 * Holds one decoded page of conversation legs: the embedded list of legs plus the page's
 * navigation links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetConversationLegs(
    val _embedded: ConversationLegsEmbedded,
    val _links: PageNavigationLinks
): ApiResponse {
    @Serializable
    internal data class ConversationLegsEmbedded(val legs: List<GetLeg>)
}
