/*
 * Middleware that turns ApiRequest actions into HTTP calls and passes every other action straight
 * to the next stage. For a request, it takes the host from the config state according to the
 * endpoint type and sets headers using the session token. It passes the action down the chain,
 * then encodes the request and sends it through HTTPClient. The callback either dispatches the
 * decoded response event or dispatches an error action built from the failure. When the action
 * meta holds a callback, it also dispatches a CallbackAction with the event or the error.
 */
@file:JvmName("HTTPActionMiddlewareKt")

package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.api.errors.ParsingException
import com.solvidor.clientcore.core.api.errors.ServiceNotAvailable
import com.solvidor.clientcore.core.api.errors.ServiceTempNotAvailable
import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.maskAuthHeader
import kotlinx.serialization.json.Json
import java.net.URLEncoder

/**
 * Shared with CSError parsing: unknown response fields are skipped, default values are written,
 * and null properties are left out of the encoded output.
 */
internal val httpMiddlewareSerializer = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
}

/**
 * Middleware that allows to intercept new action and trigger side effects
 */
internal fun httpActionMiddleware(
    store: Store,
    http: HTTPClient,
    logger: TopicLoggerAdapter
) = { next: (Action<*>) -> Action<*> ->
    { action: Action<*> ->
        logger.v(action) { "" }

        // The first matching branch wins, so a 503 gives ServiceTempNotAvailable before the >= 500
        // check. A 404 is parsed as a CSError and falls back to ParsingException when the body
        // cannot be decoded.
        val callback: (HTTPClientError?, HTTPClientResponse?) -> Unit =
            { err: HTTPClientError?, res: HTTPClientResponse? ->
                logger.d { "Callback RESPONSE --> $res" }

                val error: Exception? = when {
                    err != null -> err
                    res == null -> UnexpectedNullValue()
                    res.statusCode == 503 -> ServiceTempNotAvailable()
                    res.statusCode >= 500 -> ServiceNotAvailable(res.statusCode)
                    res.statusCode == 401 -> AuthorizationError(res.body)
                    res.statusCode >= 400 -> CSError(res) ?: ParsingException(Exception("CSErrorParsing"))
                    // A successful response with no body produces no error and dispatches nothing,
                    // so the meta callback is never called.
                    res.body == null -> null
                    else -> {
                        try {
                            val responseEvent =
                                (action.body as ApiRequest).decode(res.body!!, httpMiddlewareSerializer)
                            store.dispatch(
                                Action(
                                    body = responseEvent,
                                    meta = ActionMeta(entityId = action.meta.entityId),
                                )
                            )
                            action.meta.callback?.run {
                                store.dispatch(Action(CallbackAction(this, responseEvent)))
                            }
                            null
                        } catch (e: Exception) {
                            // Exceptions thrown by either dispatch above are also reported as
                            // ParsingException.
                            ParsingException(e)
                        }
                    }
                }

                error?.let {
                    logger.e { "Callback ERROR --> $error" }
                    store.dispatch(Action.fromException(error, action))
                    action.meta.callback?.run {
                        store.dispatch(Action(CallbackAction(this, error)))
                    }
                }
            }

        // Read for every action, including ones that are not requests; an empty string is used
        // when the session has no id.
        val sessionId = (store.getState(SessionReducer::class) as SessionState).sessionStatus.value.id ?: ""

        if (action.body !is ApiRequest) {
            next(action)
        } else {
            val wsHost = when (action.body.path) {
                is CapiEndpoints -> (store.getState(ConfigReducer::class) as ConfigState).wsHost?.replaceFirst("wss", "https") ?: ""
                is CSEndPoints -> (store.getState(ConfigReducer::class) as ConfigState).httpHost ?: ""
                is RtcStatsEndpoints -> (store.getState(ConfigReducer::class) as ConfigState).rtcStatsHost ?: ""
                else -> ""
            }

            var token = (store.getState(SessionReducer::class) as SessionState).token

            // This request carries its own token, which replaces the stored one in the header.
            if (action.body is UpdateSessionRequest) {
                token = action.body.token
            }

            var headers = mapOf(
                Pair("Authorization", "bearer ${token}"), Pair("Content-Type", "application/json")
            )

            // RTC stats reports are sent without an Authorization header.
            if (action.body is RTCStatsReportRequest) {
                headers = mapOf(Pair("Content-Type", "application/json"))
            }

            // Later stages see the action before the request is sent, and their result is returned
            // whether or not sending succeeds.
            val nextAction = next(action);

            try {
                val httpVerb = action.body.verb

                // Null or empty values are dropped and the others are URL-encoded. For example
                // {a="x y", b=""} gives "a=x+y".
                val queryString = action.body.queryParams()?.filter { !it.value.isNullOrEmpty() }?.map {
                    it.key + "=" + URLEncoder.encode(it.value, "UTF-8")
                }?.joinToString("&")

                var fullPath = wsHost + action.body.path.url() + when {
                    queryString.isNullOrEmpty() -> ""
                    else -> "?$queryString"
                }

                var body = action.body.encode(httpMiddlewareSerializer, sessionId)

                logger.d { "REQUEST --> $httpVerb $fullPath\n headers:${headers.maskAuthHeader()}\n body:$body" };

                http.request(httpVerb, fullPath, headers, body, callback)

            } catch (e: Exception) {
                logger.e { "ERROR --> $e" }
                // Failures thrown while building or sending the request dispatch only an error
                // action; the meta callback is not called in this path.
                store.dispatch(Action.fromException(e, action))
            }

            nextAction
        }
    }
}
