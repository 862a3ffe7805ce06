/*
 * A call event holding only the callId of the call to act on.
 */
package com.solvidor.clientcore.core.api

data class InviteReconcile(val callId: String) : CallEvent
