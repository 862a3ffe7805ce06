/*
 * Passes session events (reconnecting, reconnection, session error) from a SessionListener to
 * callbacks that users register, and hands each listener list to the CallbackHandler to invoke.
 * Registering a callback adds it to a copy-on-write list and returns a function that removes it
 * again. Because the lists are copy-on-write, callbacks can be added or removed while a dispatch
 * is walking a list without corrupting it.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
class VGSessionListenerAPIImpl(
    private val userCallbackHandler: CallbackHandler,
    private val executor: ExecutorService
) : SessionListener, VGSessionListenerAPI {

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Iteration sees a snapshot of the list, so a callback that unsubscribes itself during
     * dispatch does not disturb the loop.
     */
    private var onReconnectingListeners = CopyOnWriteArrayList<() -> Unit>()
    private var onReconnectionListeners = CopyOnWriteArrayList<() -> Unit>()
    private var onSessionErrorListeners = CopyOnWriteArrayList<(reason: SessionErrorReason) -> Unit>()

    // Registers the listener and returns a function that unregisters it
    private fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
        listeners.add(l)
        // remove drops only the first equal entry, so a lambda registered twice stays active until
        // both returned functions have run.
        return { listeners.remove(l) }
    }

    override fun onReconnecting() {
        userCallbackHandler.execute(onReconnectingListeners) {
            it.invoke()
        }
    }

    override fun onReconnection() {
        userCallbackHandler.execute(onReconnectionListeners) {
            it.invoke()
        }
    }

    override fun onSessionError(reason: SessionErrorReason) {
        // The same reason object is forwarded to the handler for each listener it invokes.
        userCallbackHandler.execute(onSessionErrorListeners) { it.invoke(reason) }
    }

    override fun setReconnectingListener(fn: () -> Unit): () -> Unit {
        return addListener(onReconnectingListeners, fn)
    }

    override fun setReconnectionListener(fn: () -> Unit): () -> Unit {
        return addListener(onReconnectionListeners, fn)
    }

    override fun setSessionErrorListener(fn: (reason: SessionErrorReason) -> Unit): () -> Unit {
        return addListener(onSessionErrorListeners, fn)
    }
}
