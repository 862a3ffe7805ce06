package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Update Device Request for iOS devices
 */
data class UpdateDeviceRequestIOS(
    val deviceId: String,
    val pushToken: String?,
    val bundleId: String?,
    val isSandbox: Boolean?,
    val voipToken: String?
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.PUT

    /**
     * Picks one of six JSON body shapes from which tokens are non-null and whether env is set;
     * when both pushToken and voipToken are null it returns an empty string and nothing is
     * serialized.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Only an explicit true gives "sandbox"; false and null both leave env null, which selects
        // a body class without the device_push_environment key rather than sending a null value.
        val env = if (isSandbox == true) "sandbox" else null

        // Push-only case: the push token keeps bundleId unchanged, and device_push_ttl is always
        // sent as 0 in every branch.
        return if (pushToken != null && voipToken == null) {
            val token = PushTokenBody(pushToken, bundleId)
            if (env != null) {
                encoder.encodeToString(
                    PushBodyWithEnv(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = PushTokens(push = token),
                        device_push_environment = env
                    )
                )
            } else {
                encoder.encodeToString(
                    PushBody(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = PushTokens(push = token)
                    )
                )
            }
        } else if (pushToken == null && voipToken != null) {
            // The VoIP bundle id is derived by suffixing, so bundleId "com.example.app" becomes
            // "com.example.app.voip"; a null bundleId stays null and is serialized as null.
            val token = VoipTokenBody(voipToken, bundleId?.let { "$it.voip" })
            if (env != null) {
                encoder.encodeToString(
                    VoipBodyWithEnv(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = VoipTokens(voip = token),
                        device_push_environment = env
                    )
                )
            } else {
                encoder.encodeToString(
                    VoipBody(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = VoipTokens(voip = token)
                    )
                )
            }
        } else if (pushToken != null && voipToken != null) {
            // Both tokens present: the two bodies share the same bundleId, with only the VoIP one
            // suffixed, and are sent together under tokens.
            val pushTokenBody = PushTokenBody(pushToken, bundleId)
            val voipTokenBody = VoipTokenBody(voipToken, bundleId?.let { "$it.voip" })
            if (env != null) {
                encoder.encodeToString(
                    VoipAndPushBodyWithEnv(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = Tokens(
                            push = pushTokenBody,
                            voip = voipTokenBody
                        ),
                        device_push_environment = env
                    )
                )
            } else {
                encoder.encodeToString(
                    VoipAndPushBody(
                        device_type = type,
                        device_push_ttl = 0,
                        tokens = Tokens(
                            push = pushTokenBody,
                            voip = voipTokenBody
                        )
                    )
                )
            }
        } else {
            ""
        }
    }

    /**
     * Sent as device_type in every body; encode reads it at call time, after construction, so its
     * position below path and verb does not matter.
     */
    val type: String = "ios"

    /**
     * Parses the reply as UpdateDevice whichever of the six body shapes was sent.
     */
    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<UpdateDevice>(data)
    }

    @Serializable
    data class PushTokenBody(val token: String, val bundle_id: String?)

    @Serializable
    data class VoipTokenBody(val token: String, val bundle_id: String?)

    /**
     * Both fields are nullable, but encode only builds Tokens with both push and voip set.
     */
    @Serializable
    data class Tokens(val push: PushTokenBody?, val voip: VoipTokenBody?)

    /**
     * Wraps a single push entry, so push-only bodies carry no voip key.
     */
    @Serializable
    data class PushTokens(val push: PushTokenBody?)

    @Serializable
    data class VoipTokens(val voip: VoipTokenBody?)

    @Serializable
    class VoipAndPushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens
    )

    /**
     * Declared nullable, though encode only ever passes "sandbox" here.
     */
    @Serializable
    class VoipAndPushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: Tokens,
        val device_push_environment: String?
    )

    @Serializable
    class PushBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens
    )

    /**
     * Unlike the VoIP variants, the environment here is non-nullable.
     */
    @Serializable
    class PushBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: PushTokens,
        val device_push_environment: String
    )

    @Serializable
    class VoipBody(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens
    )

    /**
     * Mirrors VoipBody with the added environment key, chosen only when env is non-null.
     */
    @Serializable
    class VoipBodyWithEnv(
        val device_type: String,
        val device_push_ttl: Int,
        val tokens: VoipTokens,
        val device_push_environment: String?
    )
}
