/*
 * Internal call event naming the call, its sender and its conversation id.
 */
package com.solvidor.clientcore.core.api

internal data class CallReconnect(
    val callId: String,
    val from: String,
    val conversationId: String
) : CallEvent
