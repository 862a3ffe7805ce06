/*
 * Declares the core client, which combines the session, event, push, conversation and chat APIs
 * with action dispatch, and provides a Builder that assembles it. The Builder wraps the socket,
 * HTTP and media clients in logging decorators as they are set. At build time it reuses an
 * injected store or creates one, builds every API implementation over that single store, wraps
 * most of them in loggers, and returns CoreClientImpl. The logger must be set first, because
 * setting socket or http, or calling build(media), reads it at once.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatAPIImpl
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.ConversationAPIImpl
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.EventAPIImpl
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushAPIImpl
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionAPIImpl
import com.solvidor.clientcore.core.api.VoiceAPIImpl
import com.solvidor.clientcore.core.logging.ChatAPILogger
import com.solvidor.clientcore.core.logging.ConversationAPILogger
import com.solvidor.clientcore.core.logging.HTTPClientLogger
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.MediaClientLogger
import com.solvidor.clientcore.core.logging.PushAPILogger
import com.solvidor.clientcore.core.logging.SessionAPILogger
import com.solvidor.clientcore.core.logging.SocketClientLogger
import com.solvidor.clientcore.core.logging.VoiceAPILogger
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

@Suppress("PropertyName")
interface CoreClient :
    SessionAPI,
    EventAPI,
    PushAPI,
    ConversationAPI,
    ChatAPI {

    fun dispatch(action: Action<*>)

    fun dispatch(actionable: Actionable)

    @Suppress("FunctionName")
    class Builder {
        private lateinit var socket: SocketClient
        private lateinit var http: HTTPClient
        private lateinit var logger: LoggerAdapter
        private var media: MediaClient? = null
        private lateinit var store: Store

        fun socket(a: SocketClient): Builder {
            // The logger is read here, so calling this before logger() throws
            // UninitializedPropertyAccessException.
            socket = SocketClientLogger(a, logger)
            return this
        }

        fun http(a: HTTPClient): Builder {
            http = HTTPClientLogger(a, logger)
            return this
        }

        fun logger(adapter: LoggerAdapter): Builder {
            logger = adapter
            return this
        }

        // The cast throws ClassCastException if the built client is not a CoreClientWithMedia.
        fun build(media: MediaClient): CoreClientWithMedia {
            this.media(media)
            return this.build() as CoreClientWithMedia
        }

        fun build(): CoreClient {
            // A store supplied through withStore takes priority. Otherwise a new store is built,
            // and socket, http and logger must already be set or the lateinit reads throw. media
            // is null unless build(media) was used.
            val store = if (this::store.isInitialized) {
                this.store
            } else {
                getStoreWithReducersAndMiddleware(socket, http, media, logger)
            }

            // Each API shares the one store. Voice, push and chat receive the unwrapped event and
            // session implementations, so their calls to each other bypass the logging wrappers.
            val event = EventAPIImpl(store)
            val session = SessionAPIImpl(store, logger)
            val voice = VoiceAPIImpl(store, event, logger)
            val push = PushAPIImpl(store, session)
            val conversation = ConversationAPIImpl(store)
            val chat = ChatAPIImpl(store, event)
            // Event is passed without a logging wrapper, unlike the other APIs.
            return CoreClientImpl(
                store,
                event,
                SessionAPILogger(session, logger),
                VoiceAPILogger(voice, logger),
                PushAPILogger(push, logger),
                ConversationAPILogger(conversation, logger),
                ChatAPILogger(chat, logger)
            )
        }

        // Because this is private, a media client can only be attached through build(media).
        private fun media(mediaClient: MediaClient): Builder {
            media = MediaClientLogger(mediaClient, logger)
            return this
        }

        internal fun withStore(newStore: Store): Builder {
            this.store = newStore
            return this
        }
    }
}
