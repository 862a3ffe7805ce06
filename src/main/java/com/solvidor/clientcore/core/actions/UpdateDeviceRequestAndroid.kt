/*
 * Builds the PUT request that registers an Android push token against a device, then parses the
 * server reply. encode nests the token inside PushBody, PushToken and PushTokenBody before
 * serializing with the caller's Json, and decode reads the reply as UpdateDevice.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class UpdateDeviceRequestAndroid(
    val deviceId: String,
    val pushToken: String
) : ApiRequest {
    val type = "android"
    /**
     * The device id goes into the endpoint path, not into the body.
     */
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb = HTTPClient.HTTPMethod.PUT

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Produces JSON shaped
        // {"device_type":"android","device_push_ttl":0,"tokens":{"push":{"token":...}}}, with the
        // snake_case property names used as the keys.
        val bodyObject = PushBody(
            device_type = type,
            device_push_ttl = 0,
            tokens = PushToken(
                push = PushTokenBody(
                    token = pushToken
                )
            )
        )

        return encoder.encodeToString(bodyObject)
    }

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<UpdateDevice>(data)
    }

    @Serializable
    internal data class PushTokenBody(
        val token: String
    )

    @Serializable
    internal data class PushToken(
        val push: PushTokenBody
    )

    @Serializable
    internal class PushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushToken
    )
}
