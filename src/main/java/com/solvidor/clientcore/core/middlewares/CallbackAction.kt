package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.redux.Actionable

/**
 * Action used for invoking external functions.
 *
 * @param fn The function executed when the action is dispatched.
 * @param value The value given to the function as an argument.
 *
 */
data class CallbackAction(val fn: Function1<*, *>, val value: Any?): Actionable {
    // The function is named by its class: the SDK's own Lambda subclasses carry no lambda metadata to render.
    override fun toString() = "CallbackAction(fn=${fn.javaClass.name}, value=$value)"
}
