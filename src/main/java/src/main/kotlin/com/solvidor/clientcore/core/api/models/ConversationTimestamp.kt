/*
 * A serializable holder for a conversation's created, updated and destroyed timestamp strings,
 * each of which may be null.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ConversationTimestamp(
    val created: String? = null,
    val updated: String? = null,
    val destroyed: String? = null
)
