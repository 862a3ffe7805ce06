/*
 * A fixed InternalError for a conversation lookup that found nothing.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoConversationFound() : InternalError(
    code = "conversation:error:not-found",
    message = "No conversation found"
)
