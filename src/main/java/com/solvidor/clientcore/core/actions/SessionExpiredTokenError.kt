/*
 * SessionConnectError for an expired token; as a data class, its equality compares only code and
 * message.
 */
package com.solvidor.clientcore.core.actions

data class SessionExpiredTokenError(
  override val code: String = "session:error:expired-token",
  override val message: String = "You provided an expired token. Please provide a valid token.",
) : SessionConnectError(code, message)
