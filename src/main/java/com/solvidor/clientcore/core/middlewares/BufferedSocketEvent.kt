package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.redux.Actionable

/**
 * Wrapper for SocketEvent
 */
data class BufferedSocketEvent(val event: SocketEvent, val cid: String, val id: Int) : Actionable
