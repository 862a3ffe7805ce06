/*
 * Deserializable conversation response whose snake_case property names serve directly as JSON
 * keys; only id, name and timestamp are required, and the rest become null when absent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.api.models.ConversationTimestamp
import com.solvidor.clientcore.core.api.models.MediaState
import kotlinx.serialization.Serializable

@Serializable
class GetConversation(
    val id: String,
    val name: String,
    val timestamp: ConversationTimestamp,
    val display_name: String? = null,
    val state: ConversationState? = null,
    val image_url: String? = null,
    val _embedded: EmbeddedMember? = null,
    val properties: Properties? = null,
    val media_state: MediaState? = null,
): ApiResponse {

    /**
     * Wraps the member object nested under the _embedded key.
     */
    @Serializable
    data class EmbeddedMember(
        val member: GetMember,
    )
}
