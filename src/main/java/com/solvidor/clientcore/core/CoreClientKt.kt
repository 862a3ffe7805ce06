/*
 * Assembles the client's Redux Store from two parts: a middleware chain built from the socket,
 * HTTP and optional media clients, and a fixed list of reducers for call, invite, session, config,
 * remote-event and media-event state. Each middleware and reducer gets a logger scoped to its own
 * topic, so their log lines can be told apart. The function only wires these pieces together;
 * dispatching actions through the returned store is what drives them.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.CallbackMiddleware
import com.solvidor.clientcore.core.middlewares.SessionMiddleware
import com.solvidor.clientcore.core.middlewares.exceptionHandlerMiddleware
import com.solvidor.clientcore.core.middlewares.loggingMiddleware
import com.solvidor.clientcore.core.middlewares.http.httpActionMiddleware
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.media.mediaActionMiddleware
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketConnectionMiddleware
import com.solvidor.clientcore.core.middlewares.ws.SocketEmitMiddleware
import com.solvidor.clientcore.core.middlewares.ws.socketEventParseMiddleware
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.compose
import com.solvidor.clientcore.redux.Reducer
import com.solvidor.clientcore.redux.Store

/**
 * Build a Redux store with all the middlewares necessary for the core client's functionality to work.
 * @return The store with its reducers and middlewares
 */
@Suppress("unused")
internal fun getStoreWithReducersAndMiddleware(
    socket: SocketClient, http: HTTPClient, media: MediaClient?, logger: LoggerAdapter
) = Store().apply {
    // The middleware factory receives the store so each middleware can dispatch or read state
    // through it. The action-topic adapter is created once per run of this lambda and shared by
    // three of the middlewares.
    setMiddleware { store ->
        // Shared by the logging, exception handler and session middlewares
        val adapter: TopicLoggerAdapter = logger.withTopic(Topic.Store.Action)
        // The argument order fixes the order of the composed chain, with media handling last. When
        // no MediaClient is given, that slot is passed as null rather than removed.
        compose(
            loggingMiddleware(store, logger = adapter),
            exceptionHandlerMiddleware(store, adapter),
            socketEventParseMiddleware(store, logger = logger.withTopic(Topic.Ws.EventParser)),
            SocketConnectionMiddleware(store, ws = socket, logger = logger.withTopic(Topic.Ws.Connection)),
            httpActionMiddleware(store, http = http, logger = logger.withTopic(Topic.Http.Middleware)),
            SocketEmitMiddleware(store, ws = socket, logger = logger.withTopic(Topic.Ws.EventEmit)),
            CallbackMiddleware(store, logger = logger.withTopic(Topic.Store.Callback)),
            SessionMiddleware(store, adapter),
            media?.let { mediaActionMiddleware(
                store, media = media, logger = logger.withTopic(Topic.Media.Middleware)) }
        )
    }
    // Each reducer gets its own topic-scoped logger, and the list order is the order handed to
    // setReducers.
    setReducers(listOf<Reducer<*>>(
        CallReducer(logger.withTopic(Topic.Reducer.Call)),
        InviteReducer(logger.withTopic(Topic.Reducer.Invite)),
        SessionReducer(logger.withTopic(Topic.Reducer.Session)),
        ConfigReducer(logger.withTopic(Topic.Reducer.Config)),
        RemoteEventReducer(logger.withTopic(Topic.Reducer.RemoteEvent)),
        MediaEventReducer(logger.withTopic(Topic.Reducer.MediaEvent))
    ))
}
