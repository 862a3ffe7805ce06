/*
 * Sealed set of socket endpoints, each giving its session event name through type().
 */
package com.solvidor.clientcore.core.middlewares.ws

sealed class WSEndPoints {
    abstract fun type(): String
    data class Logout(val version: String = ""): WSEndPoints() {
        override fun type() = "session:logout"
    }

    data class UpdateToken(val version: String = ""): WSEndPoints() {
        override fun type() = "session:update-token"
    }
}
