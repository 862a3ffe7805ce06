/*
 * Action pairing a session id with its token; toString passes both through toMaskedString.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketSetSession(val sessionId: String, val token: String): SocketActions {
    override fun toString(): String = toMaskedString(mapOf(
        "token" to token,
        "sessionId" to sessionId
    ))
}
