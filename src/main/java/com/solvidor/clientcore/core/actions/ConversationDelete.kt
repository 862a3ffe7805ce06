/*
 * API response holding only a conversation id, built directly rather than deserialized.
 */
package com.solvidor.clientcore.core.actions

data class ConversationDelete(val cid: String) : ApiResponse
