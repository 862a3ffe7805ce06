package com.solvidor.android_core

/**
 * An interface for an entity which executes callbacks with respect to a specified list of
 * listeners.
 */
interface CallbackHandler {

    /**
     * Execute invocation of the specified function with respect to the list of listeners.
     * @param listeners The list of listeners to pass to the function when invoking.
     * @param fn The function to invoke for the specified list of listeners.
     */
    fun <T : Any> execute(listeners: List<T>, fn: (T) -> Unit)
}
