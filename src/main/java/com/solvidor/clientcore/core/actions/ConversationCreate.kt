/*
 * API response holding a conversation's id, name and state; a missing display_name decodes as
 * null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class ConversationCreate(
    val id: String,
    val name: String,
    val state: String,
    val display_name: String? = null
) : ApiResponse
