package com.solvidor.clientcore.core.logging

/**
 * The topic that defines the logging category for a specific log message.
 *
 * @property name The name of the topic.
 * @property tag The tag of the topic.
 */
sealed class Topic(
    val name: String,
    val tag: String
) {
    /**
     * The HTTP topic used for logging HTTP-related messages.
     *
     * @constructor Creates an instance of [Http].
     * @param tag The logging tag for HTTP messages.
     */
    sealed class Http(tag: String) : Topic(
        name = "http",
        tag = tag
    ) {
        /**
         * The HTTP client topic used for logging HTTP client related messages.
         */
        object Client : Http(
            tag = "client"
        )

        /**
         * The HTTP middleware topic used for logging HTTP middleware related messages.
         *
         */
        object Middleware : Http(
            tag = "middleware"
        )
    }

    /**
     * The WebSocket topic used for logging WebSocket-related messages.
     *
     * @constructor Creates an instance of [Ws].
     * @param tag The logging tag for WebSocket messages.
     */
    sealed class Ws(tag: String) : Topic(
        name = "websocket",
        tag = tag
    ) {
        /**
         * The WebSocket client topic used for logging WebSocket client related messages.
         */
        object Client : Ws(
            tag = "client"
        )

        /**
         * The WebSocket middleware topic used for logging WebSocket middleware related messages.
         */
        object Middleware : Ws(
            tag = "middleware"
        )

        /**
         * The WebSocket event parser topic used for logging WebSocket event parser related messages.
         */
        object EventParser : Ws(
            tag = "event-parser"
        )

        /**
         * The WebSocket event emitter topic used for logging WebSocket event emitter related messages.
         */
        object EventEmit : Ws(
            tag = "event-emitter"
        )

        /**
         * The WebSocket connection topic used for logging WebSocket connection related messages.
         */
        object Connection : Ws(
            tag = "connection"
        )
    }

    /**
     * The media topic used for logging media-related messages.
     *
     * @constructor Creates an instance of [Media].
     * @param tag The logging tag for media messages.
     */
    sealed class Media(tag: String) : Topic(
        name = "media",
        tag = tag
    ) {
        /**
         * The media client topic used for logging media client related messages.
         */
        object Client : Media(
            tag = "client"
        )

        /**
         * The media middleware topic used for logging media middleware related messages.
         */
        object Middleware : Media(
            tag = "middleware"
        )

        /**
         * The WebRTC topic used for logging WebRTC related messages.
         */
        object WebRtc : Media(
            tag = "webrtc"
        )
    }

    /**
     * One of the client topics (tightly coupled to the domains themselves).
     *
     * @constructor Creates an instance of [Api].
     * @param tag The logging tag for API messages.
     */
    sealed class Api constructor(tag: String) : Topic(
        name = "api",
        tag = tag
    ) {
        /**
         * Client topic providing logging capability for session related messages.
         */
        object Session : Api(
            tag = "session"
        )

        /**
         * Client topic providing logging capability for voice related messages.
         */
        object Voice : Api(
            tag = "voice"
        )

        /**
         * Client topic providing logging capability for chat related messages.
         */
        object Chat : Api(
            tag = "chat"
        )

        /**
         * Client topic providing logging capability for conversations related messages.
         */
        object Conversation : Api(
            tag = "conversation"
        )

        /**
         * Client topic providing logging capability for push related messages.
         */
        object Push : Api(
            tag = "push"
        )
    }

    /**
     * One of the core topics tightly coupled to the store.
     *
     * @constructor Creates an instance of [Store].
     * @param tag The logging tag for Store messages.
     */
    sealed class Store constructor(tag: String) : Topic(
        name = "store",
        tag = tag
    ) {
        /**
         * Store topic providing logging capability for actions related messages.
         */
        object Action : Store(
            tag = "action"
        )

        /**
         * Store topic providing logging capability for callback related messages.
         */
        object Callback : Store(
            tag = "callback"
        )
    }

    /**
     * One of the core topics tightly coupled to the reducer.
     *
     * @constructor Creates an instance of [Reducer].
     * @param tag The logging tag for Reducer messages.
     */
    sealed class Reducer constructor(tag: String) : Topic(
        name = "reducer",
        tag = tag
    ) {
        /**
         * Reducer topic providing logging capability for user session related messages.
         */
        object Session : Reducer(
            tag = "session"
        )

        /**
         * Reducer topic providing logging capability for configuration related messages.
         */
        object Config : Reducer(
            tag = "config"
        )

        /**
         * Reducer topic providing logging capability for call related messages.
         */
        object Call : Reducer(
            tag = "call"
        )

        /**
         * Reducer topic providing logging capability for invites related messages.
         */
        object Invite : Reducer(
            tag = "invite"
        )

        /**
         * Reducer topic providing logging capability for remote events related messages.
         */
        object RemoteEvent : Reducer(
            tag = "remote-event"
        )

        /**
         * Reducer topic providing logging capability for media events related messages.
         */
        object MediaEvent : Reducer(
            tag = "media-event"
        )
    }

    /**
     * Convenience instances containing all topics for a given domain.
     */
    companion object {
        /**
         * The HTTP topics used for logging HTTP-related messages.
         */
        val HTTP = listOf(
            Http.Client,
            Http.Middleware
        )

        /**
         * The WebSocket topics used for logging WebSocket-related messages.
         */
        val WS = listOf(
            Ws.Client,
            Ws.Middleware,
            Ws.EventParser,
            Ws.EventEmit,
            Ws.Connection
        )

        /**
         * The media topics used for logging media-related messages.
         */
        val MEDIA = listOf(
            Media.Client,
            Media.Middleware,
        )

        /**
         * The API topics used for logging API-related messages.
         */
        val API = listOf(
            Api.Session,
            Api.Voice,
            Api.Chat,
            Api.Conversation,
            Api.Push
        )

        /**
         * The Store topics used for logging Store-related messages.
         */
        val STORE = listOf(
            Store.Action,
            Store.Callback,
        )

        /**
         * The Reducer topics used for logging Reducer-related messages.
         */
        val REDUCER = listOf(
            Reducer.Call,
            Reducer.Invite,
            Reducer.Session,
            Reducer.Config,
            Reducer.RemoteEvent,
            Reducer.MediaEvent,
        )

        /**
         * The default set of topics.
         */
        val DEFAULT = listOf(
            HTTP,
            WS,
            MEDIA,
            API,
            STORE,
            REDUCER
        ).flatten()

        /**
         * The WebRTC topic used for logging WebRTC-related messages.
         */
        val WEBRTC: List<Media.WebRtc> = listOf(Media.WebRtc)
    }
}
