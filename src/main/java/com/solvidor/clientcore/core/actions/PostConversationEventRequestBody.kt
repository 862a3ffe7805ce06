package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Interface representing the body of a post conversation event request.
 * This interface is marked with the [@Serializable] annotation using `EmptySerializer`.
 */
@Serializable(with = EmptySerializer::class)
interface PostConversationEventRequestBody
