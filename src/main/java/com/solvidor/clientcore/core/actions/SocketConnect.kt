/*
 * Connect action holding a token and optional session id; toString renders both through
 * toMaskedString.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.toMaskedString

data class SocketConnect(val token: String, val sessionId: String?): SocketActions {
    /**
     * A null sessionId reaches toMaskedString as the text "null", because Kotlin's toString on a
     * null value returns that.
     */
    override fun toString(): String = toMaskedString(mapOf(
        "token" to token,
        "sessionId" to sessionId.toString()
    ))
}
