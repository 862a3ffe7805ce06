/*
 * One data-free Actionable instance; unlike SessionError, it is not throwable.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.redux.Actionable

object SocketConnectEmptyTokenError : Actionable
