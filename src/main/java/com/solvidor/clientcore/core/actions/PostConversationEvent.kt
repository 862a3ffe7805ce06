package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Response to [PostConversationEventRequest].
 */
@Serializable
internal data class PostConversationEvent(
    val timestamp: String
): ApiResponse
