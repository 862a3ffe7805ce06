/*
 * Internal call event pairing an rtcId with a name, compared by value.
 */
package com.solvidor.clientcore.core.api

internal data class CallConversationUpdate(
    val rtcId: String,
    val name: String
) : CallEvent
