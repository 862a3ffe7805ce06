/*
 * Adds a listener to a mutable list and returns a function that removes that same listener when
 * invoked.
 */
@file:JvmName("CallbackHandlerKt")

package com.solvidor.android_core

@InternalSolvidorAPI
fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
    listeners.add(l)
    return {
        listeners.remove(l)
    }
}

@InternalSolvidorAPI
@JvmName("addListenerTo")
fun <T> MutableList<T>.addListener(l: T): () -> Unit = addListener(this, l)
