/*
 * Adapts the completion of disabling earmuff: an Exception goes to the callback as an error, and
 * any other result, null included, gives callback(null).
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class DisableEarmuffCallback(
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override operator fun invoke(err: Any?) {
        if (err is Exception) {
            invokeCallbackWithError(err, callback)
        } else {
            callback(null)
        }
    }
}
