/*
 * Session callbacks whose defaults do nothing, so implementers override selectively.
 */
package com.solvidor.clientcore.core.api

interface SessionEventListener {
    fun onSessionSuccess(sessionId: String, userId: String, userName: String) = Unit
    fun onSessionLogoutSuccess(sessionId: String) = Unit
}
