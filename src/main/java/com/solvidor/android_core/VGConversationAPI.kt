package com.solvidor.android_core

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

interface VGConversationAPI {
    /**
     * Get a [Conversation] from the Conversation service.
     * @param conversationIdOrName ID or name of the [Conversation] to get.
     * This parameter is case-sensitive and must be an exact match.
     * @param callback The callback to invoke with the result of the operation.
     *
     * errors: [VGError]
     */
    fun getConversation(conversationIdOrName: String, callback: (Exception?, Conversation?) -> Unit)

    /**
     * Suspending form of the callback overload: returns the conversation or throws the reported
     * exception.
     */
    suspend fun getConversation(conversationIdOrName: String): Conversation

    /**
     * Get a [User] from the Conversation service.
     * @param userIdOrName ID or username of the [User] to get.
     * This parameter is case-sensitive and must be an exact match.
     * @param callback The callback to invoke with the result of the operation.
     * errors: [VGError]
     */
    fun getUser(userIdOrName: String, callback: (Exception?, User?) -> Unit)

    /**
     * Suspending form of the callback overload: returns the user or throws the reported exception.
     */
    suspend fun getUser(userIdOrName: String): User
}
