/*
 * Unlike the connect errors, this extends SessionError directly, forwarding its default code and
 * message.
 */
package com.solvidor.clientcore.core.actions

data class SessionEmptyTokenError(
  override val code: String = "session:error:empty-token",
  override val message: String = "You provided an empty token. Please provide a valid token.",
) : SessionError(code, message)
