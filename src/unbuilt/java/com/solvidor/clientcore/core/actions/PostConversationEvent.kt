package com.solvidor.clientcore.core.actions

import Fd.Serializable

/**
 * Response to [PostConversationEventRequest].
 */
@Serializable
internal data class PostConversationEvent(
    val timestamp: String
): ApiResponse
