package com.solvidor.android_core

import android.os.Handler
import android.os.Looper

/**
 * Concrete implementation of [CallbackHandler] backed by the Android main looper.
 */
@InternalSolvidorAPI
class AndroidCallbackHandler : CallbackHandler {

    override fun <T : Any> execute(
        listeners: List<T>,
        fn: (T) -> Unit,
    ) {
        // Post invocation onto the main thread.
        Handler(Looper.getMainLooper()).apply {
            // Each listener is called in list order inside one posted message. The list is read
            // when the message runs, not when execute is called.
            post {
                listeners.forEach { fn.invoke(it) }
            }
        }
    }
}
