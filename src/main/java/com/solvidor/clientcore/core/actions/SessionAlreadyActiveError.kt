/*
 * SessionConnectError subtype whose default code and message are passed unchanged to the parent
 * constructor.
 */
package com.solvidor.clientcore.core.actions

data class SessionAlreadyActiveError(
  override val code: String = "session:error:already-active-session",
  override val message: String = "You already have an active session.",
) : SessionConnectError(code, message)
