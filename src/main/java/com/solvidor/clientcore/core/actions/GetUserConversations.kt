/*
 * Holds a paged JSON response: the user's conversations, wrapped in an embedded object, plus page
 * navigation links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetUserConversations(
    val _embedded: UserConversationsEmbedded,
    val _links: PageNavigationLinks
): ApiResponse {
    @Serializable
    internal data class UserConversationsEmbedded(val conversations: List<GetConversation>)
}
