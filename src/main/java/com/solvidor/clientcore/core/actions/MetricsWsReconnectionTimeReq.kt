/*
 * Builds a POST request to the v2 metrics endpoint that reports one websocket reconnection metric
 * for a session. Encoding wraps the fields in nested serializable bodies, and decoding ignores the
 * server reply.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import com.solvidor.clientcore.core.middlewares.http.CapiEndpoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable

internal class MetricsWsReconnectionTimeReq(
    val sessionId: String, val time: Long?, val retryNumber: Int?, val name: String
): ApiRequest {
    override val path: CapiEndpoints = CapiEndpoints.Metrics("v2")
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * The response text is discarded, so every reply becomes a new empty response object.
     */
    override fun decode(data: String, decoder: ApiFormat): ApiResponse {
        return MetricsWsReconnectionTime()
    }

    override fun encode(encoder: ApiFormat, originatingSessionId: String): String {
        // Exactly one metric goes into the array, and retryNumber is sent under the field name
        // attempt.
        val body = Body(MetricsWsReconnectionTimeBody(sessionId, arrayOf(MetricsBody(name, time, retryNumber))))
        return encoder.encodeToString(body)
    }

    @Serializable
    class Body(val body: MetricsWsReconnectionTimeBody)

    @Serializable
    data class MetricsBody(val name: String, val time: Long?, val attempt: Int?)

    @Serializable
    data class MetricsWsReconnectionTimeBody(val sessionId: String, val metrics: Array<MetricsBody>)
}
