/*
 * Wraps a ConversationAPI so that each lookup logs its argument at info level under
 * Topic.Api.Conversation before it delegates to the inner api. Each Exception-based callback is
 * handed to callbackLogger2 first.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User

/**
 * The constructor's logger is shadowed by the topic-scoped property, and that property is what the
 * methods use.
 */
internal class ConversationAPILogger(private val api: ConversationAPI, logger: LoggerAdapter) : ConversationAPI {
    private val logger = logger.withTopic(Topic.Api.Conversation)

    override fun getConversation(
        conversationIdOrName: String,
        callback: (Exception?, Conversation?) -> Unit
    ) {
        logger.i { "getConversation() params: $conversationIdOrName" }
        api.getConversation(conversationIdOrName, callbackLogger2(callback, logger, "getConversation"))
    }

    override fun getUser(userIdOrName: String, callback: (Exception?, User?) -> Unit) {
        logger.i { "getUser() params: $userIdOrName" }
        api.getUser(userIdOrName, callbackLogger2(callback, logger, "getUser"))
    }
}
