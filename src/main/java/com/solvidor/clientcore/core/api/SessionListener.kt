/*
 * Three callbacks: reconnecting, reconnection, and a session error with its reason.
 */
package com.solvidor.clientcore.core.api

interface SessionListener {
    fun onReconnecting()
    fun onReconnection()
    fun onSessionError(reason: SessionErrorReason)
}
