/*
 * Builds one middleware chain by wrapping the final dispatch function with each non-null function.
 */
package com.solvidor.clientcore.redux

/**
 *  Composes single-argument functions from right to left.
 */
fun compose(
    vararg d: (((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*>)?
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> = { fn ->
    val list = when {
        // The last function wraps first, so the first given runs outermost.
        d.isEmpty() -> emptyList()
        else -> d.filterNotNull().reversed()
    }
    list.fold(fn) { result, k -> k(result) }
}
