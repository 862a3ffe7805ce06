/*
 * Carries a socket event string as an Actionable, so it can be dispatched like any other action.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

data class UnknownSocketEvent(
    val event: String
): Actionable
