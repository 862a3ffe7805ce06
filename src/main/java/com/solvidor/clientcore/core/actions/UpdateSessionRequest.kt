/*
 * Describes a PUT to the session endpoint built from sessionId, and decodes the response body into
 * UpdateSession.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.encodeToString
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

internal data class UpdateSessionRequest(
    val sessionId: String,
    val token: String
): ApiRequest {
    override val path = CSEndPoints.Sessions(sessionId)
    override val verb = HTTPClient.HTTPMethod.PUT

    /**
     * The body is always the encoded empty string, so neither field nor originatingSessionId goes
     * into it.
     */
    override fun encode(encoder: ApiFormat, originatingSessionId: String) =
        encoder.encodeToString("")

    override fun decode(data: String, decoder: ApiFormat) =
        decoder.decodeFromString<UpdateSession>(data)
}
