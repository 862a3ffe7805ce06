/*
 * A call event that carries only the identifier of the call it concerns.
 */
package com.solvidor.clientcore.core.api

data class InviteCleanup(val callId: String) : CallEvent
