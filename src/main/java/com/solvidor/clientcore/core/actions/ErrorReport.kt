package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable

/**
 * Action wrapping an exception thrown while an action was executed.
 *
 * @constructor Sole constructor.
 * @property error The exception thrown during the action execution.
 * @property src The action which led to the exception being thrown.
 */
data class ErrorReport(val error: Exception, val src: Action<*>): Actionable
