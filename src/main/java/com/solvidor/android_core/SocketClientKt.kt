/*
 * Converts the core library's SocketConfig into socket.io IO.Options, copying most fields directly
 * and narrowing the numeric ones to the types the options expect.
 */
@file:JvmName("SocketClientKt")

package com.solvidor.android_core

import com.solvidor.clientcore.core.middlewares.ws.SocketConfig
import io.socket.client.IO

internal fun SocketConfig.toSocketIoOptions(): IO.Options {
    val options = IO.Options()
    options.forceNew = forceNew
    options.path = path
    options.transports = transports
    options.query = query
    options.reconnectionAttempts = reconnectionAttempts.toInt()
    // The delay is treated as seconds and becomes milliseconds after truncation: 2 gives 2000,
    // while 0.5 gives 0.
    options.reconnectionDelay = (reconnectionDelay.toLong()) * 1000
    options.randomizationFactor = randomizationFactor.toDouble()
    return options
}
