/*
 * Models a conversation for client code. The internal companion invoke builds it from a
 * GetConversation response. That step flattens the response's embedded member into memberId and
 * memberState and converts its properties into the nested Properties type.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetConversation

data class Conversation(
    val id: String,
    val name: String,
    val timestamp: ConversationTimestamp,
    val memberId: String? = null,
    val memberState: MemberState? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val state: ConversationState? = null,
    val properties: Properties? = null,
) {
    /**
     * All three fields default to null, so any subset of them may be missing.
     */
    data class Properties(
        val ttl: Int? = null,
        val customSortKey: String? = null,
        val customData: String? = null,
    )

    companion object {
        /**
         * Called as Conversation(response). If _embedded or its member is absent, memberId and
         * memberState both become null. Properties stays null when the response carries none.
         */
        internal operator fun invoke(response: GetConversation) = Conversation(
            id = response.id,
            name = response.name,
            timestamp = response.timestamp,
            memberId = response._embedded?.member?.id,
            memberState = response._embedded?.member?.state,
            displayName = response.display_name,
            imageUrl = response.image_url,
            state = response.state,
            properties = response.properties?.toConversationProperties()
        )
    }
}
