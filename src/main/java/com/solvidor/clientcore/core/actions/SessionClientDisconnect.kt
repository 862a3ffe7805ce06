/*
 * SessionConnectError for a client disconnect; both defaults can be overridden and are forwarded
 * to the parent.
 */
package com.solvidor.clientcore.core.actions

data class SessionClientDisconnect(
  override val code: String = "session:disconnect:client-disconnect",
  override val message: String = "Session failed because client disconnected.",
) : SessionConnectError(code, message)
