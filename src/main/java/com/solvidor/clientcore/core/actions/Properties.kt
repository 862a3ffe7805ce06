/*
 * Serializable conversation properties with snake_case field names, mapped onto
 * Conversation.Properties.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.Conversation
import kotlinx.serialization.Serializable

@Serializable
data class Properties (
    val custom_sort_key: String? = null,
    val custom_data: ConversationPayload? = null,
    val ttl: Int? = null
) {
    /**
     * custom_data is passed on as its toString() text, and a null payload stays null rather than
     * becoming text.
     */
    fun toConversationProperties() = Conversation.Properties(
        ttl = ttl,
        customSortKey = custom_sort_key,
        customData = custom_data?.toString()
    )
}
