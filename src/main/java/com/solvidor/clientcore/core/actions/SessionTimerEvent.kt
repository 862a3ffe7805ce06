/*
 * Wraps an existing redux action of any payload type as an Actionable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable

data class SessionTimerEvent(
    val originalAction: Action<*>,
) : Actionable
