/*
 * Internal call event value that carries only the id of a call.
 */
package com.solvidor.clientcore.core.api

internal data class CallCleanup(val callId: String) : CallEvent
