/*
 * A fixed InternalError for a member who isn't part of the conversation.
 */
package com.solvidor.clientcore.core.api.errors

internal class MemberNotInConversation() : InternalError(
    code = "conversation:error:not-a-member",
    message = "Member is not in the conversation"
)
