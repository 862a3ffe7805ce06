/*
 * Internal call event value that carries only the id of its call.
 */
package com.solvidor.clientcore.core.api

internal data class CallReconnectFailure(val callId: String) : CallEvent
