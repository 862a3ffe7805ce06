/*
 * Marks a delete-conversation reply as an ApiResponse that has no fields.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal class DeleteConversationEvent : ApiResponse
