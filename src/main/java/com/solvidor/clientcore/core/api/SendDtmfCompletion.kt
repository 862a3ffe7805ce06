/*
 * Maps a DTMF send result onto the caller's callback: an Exception is routed through
 * invokeCallbackWithError, and any other value means success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class SendDtmfCompletion(private val callback: (Exception?) -> Unit) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 is Exception) {
            invokeCallbackWithError(
                p1, callback
            )
        } else {
            callback(null)
        }
    }
}
