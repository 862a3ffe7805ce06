package com.solvidor.android_core

/**
 * A listener stays registered until its returned remover is called, so keep each remover to detach
 * that listener later.
 */
interface VGSessionListenerAPI {

    /**
     * Adds a callback for when the connection is lost and a reconnection is attempted
     * @param fn Callback to add
     * @return Function to remove this listener
     */
    fun setReconnectingListener(fn: () -> Unit): () -> Unit

    /**
     * Adds a callback for when the session reconnects
     * @param fn Callback to add
     * @return Function to remove this listener
     */
    fun setReconnectionListener(fn: () -> Unit): () -> Unit

    /**
     * Adds a callback for when errors occur during a session
     * @return Function to remove this listener
     */
    fun setSessionErrorListener(fn: (reason: com.solvidor.clientcore.core.api.SessionErrorReason) -> Unit): () -> Unit
}
