/*
 * Declares session creation, refresh and deletion plus listener registration, with results
 * delivered through callbacks.
 */
package com.solvidor.clientcore.core.api

interface SessionAPI {
  fun setSessionListener(listener: SessionListener)

  fun createSession(token: String, sessionId: String?, callback: (Exception?, String?) -> Unit)

  fun refreshSession(token: String, callback: (Exception?) -> Unit)

  fun deleteSession(callback: (Exception?) -> Unit)
}
