/*
 * Serializable DTMF channel record; id may be null, and type defaults to "app".
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class DTMFChannel(
    val id: String? = null,
    val type: String = "app"
)
