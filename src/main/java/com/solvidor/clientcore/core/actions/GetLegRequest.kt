/*
 * Describes a GET request for one leg, addressed by its id, whose response text decodes into a
 * GetLeg.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal data class GetLegRequest(
    val legId: String
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Leg(legId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse {
        val responseType = typeOf<GetLeg>()
        // The serializer comes from the decoder's own module, so its settings apply; malformed
        // text throws, and the cast holds because GetLeg implements ApiResponse.
        return decoder.decodeFromString(decoder.serializersModule.serializer(responseType), data) as ApiResponse
    }
}
