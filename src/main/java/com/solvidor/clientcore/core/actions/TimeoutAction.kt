package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

/**
 * An action to delay the dispatch of the wrapped action.
 * @param callbackAction The Actionable to delay
 * @param delay The amount of time to wait before executing the action.
 */
data class TimeoutAction(
    val callbackAction: Actionable,
    val delay: Int
): Actionable
