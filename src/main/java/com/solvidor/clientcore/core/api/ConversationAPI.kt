/*
 * Declares lookups of a conversation or a user by id or name, each reporting back through a
 * callback that takes an error or a result.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

interface ConversationAPI {
    fun getConversation(
        conversationIdOrName: String,
        callback: (Exception?, Conversation?) -> Unit
    )

    fun getUser(
        userIdOrName: String,
        callback: (Exception?, User?) -> Unit
    )
}
