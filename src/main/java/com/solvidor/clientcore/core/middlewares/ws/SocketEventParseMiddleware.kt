/*
 * Turns UnknownSocketEvent actions into typed SocketEvent actions by decoding the event string
 * with a lenient JSON decoder. On success, next receives a new action with the parsed event and a
 * copy of the original meta; any other action, or a failed decode, goes to next unchanged.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store
import kotlinx.serialization.json.Json

/**
 * Lenient mode lets the decoder accept input that strict JSON parsing would reject.
 */
internal val decoder = Json { isLenient = true }

fun socketEventParseMiddleware(
    store: Store,
    logger: TopicLoggerAdapter,
): ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<*>) = { next ->
    { action ->
        logger.v(action) { "" }
        val parsed: SocketEvent? = if (action.body is UnknownSocketEvent) {
            try {
                @Suppress("USELESS_CAST")
                decoder.decodeFromString(
                    deserializer = SocketEvent.serializer(),
                    string = action.body.event,
                ) as SocketEvent?
            } catch (error: IgnoredSerializerException) {
                // IgnoredSerializerException is logged only at debug level, other failures as
                // errors; both fall back to null and forward the original action.
                logger.d { error.message }
                null
            } catch (error: Exception) {
                logger.e { "Socket Parsing error: $error" }
                null
            }
        } else {
            null
        }
        if (parsed == null) {
            next(action)
        } else {
            // Re-dispatch the decoded event with a copy of the original meta
            Action(parsed, action.meta.copy())
                .let { socketAction ->
                    logger.d(socketAction) { "SOCKET DECODE - ${socketAction.body}" }
                    next(socketAction)
                }
        }
    }
}
