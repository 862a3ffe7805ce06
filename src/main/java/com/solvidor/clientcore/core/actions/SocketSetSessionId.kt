/*
 * Action carrying only a session id, printed through toMaskedString instead of the default
 * toString.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketSetSessionId(val sessionId: String): SocketActions {
    override fun toString(): String = toMaskedString(mapOf("sessionId" to sessionId))
}
