/*
 * Assembles the core client from Android-side pieces: the given logger, an OkHttp-backed HTTP
 * client and a socket.io socket client, both sharing one executor for delivering results. Every
 * call builds new instances of both clients.
 */
@file:JvmName("CoreKt")

package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
fun initialiseCore(loggerAdapter: LoggerAdapter, mediaClient: MediaClient, executor: ExecutorService, sdkName: String): CoreClientWithMedia {
    return CoreClient.Builder()
        .logger(loggerAdapter)
        .http(BasicHTTPClient(executor, sdkName))
        .socket(SocketClient(executor))
        .build(mediaClient)
}

/**
 * Same wiring as the overload above but without a media client, so the result is a plain
 * CoreClient.
 */
@InternalSolvidorAPI
fun initialiseCore(loggerAdapter: LoggerAdapter, executor: ExecutorService, sdkName: String): CoreClient {
    return CoreClient.Builder()
        .logger(loggerAdapter)
        .http(BasicHTTPClient(executor, sdkName))
        .socket(SocketClient(executor))
        .build()
}
