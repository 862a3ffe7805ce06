/*
 * Mutable connection status with an optional timestamp, dispatchable as an Actionable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class SocketConnectionStatusWrapper(
    var state: SocketConnectionStatus,
    var timestamp: Number?
): Actionable
