/*
 * Outgoing socket action; eventName and encode return empty values unless overridden.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

interface SocketEmitAction : Actionable {
    fun eventName(): String = ""
    fun encode(): Map<String, String> = emptyMap()
}
