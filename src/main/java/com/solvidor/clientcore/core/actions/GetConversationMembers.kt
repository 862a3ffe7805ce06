/*
 * Response for one page of conversation members, decoded by GetConversationMembersRequest, with
 * _links for paging.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class GetConversationMembers(val _embedded: ConversationMembersEmbedded, val _links: PageNavigationLinks) :
    ApiResponse {
    @Serializable
    data class ConversationMembersEmbedded(val members: List<GetMember>)
}
