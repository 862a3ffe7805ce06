/*
 * Serializable API response with one required id; decoding without it fails.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class ConversationInvite(
    val id: String
) : ApiResponse
