/*
 * Both throwable and Actionable; the message also goes to Exception.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

open class SessionError(open val code: String, override val message: String) : Exception(message), Actionable
