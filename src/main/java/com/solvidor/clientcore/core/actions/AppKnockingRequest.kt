/*
 * Describes a POST to the knockers endpoint that links two channel endpoints. encode turns the
 * sender, recipient, leg id and context, plus a session id from the caller, into a JSON body.
 * decode reads the reply into an AppKnocking.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.AppChannelEndpointNoUser
import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

internal data class AppKnockingRequest(
    val from: ChannelEndpoint,
    val to: ChannelEndpoint,
    val legId: String?,
    val context: Map<String, *>?
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Knockers()
    override val verb = HTTPClient.HTTPMethod.POST

    /**
     * The reply must contain an id string, because AppKnocking's id is non-null and has no
     * default.
     */
    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<AppKnocking>(data)

    /**
     * With legId and context null, the output looks like
     * {"originating_session":"s1","channel":{"type":"app","to":{...},"from":{...},"id":null},"properties":{"custom_data":{}}}.
     */
    override fun encode(encoder: Json, originatingSessionId: String) = buildJsonObject {

        // Writes the endpoint's type and address into the given builder
        fun translateChannel(channel: ChannelEndpoint, builder: JsonObjectBuilder) {
            // Each endpoint kind writes a type tag plus its address field (user, number or uri).
            // AppChannelEndpointNoUser writes only the tag, and an endpoint matching no branch
            // leaves the object empty.
            when (channel) {
                is AppChannelEndpoint -> {
                    builder.put("type", "app".lowercase())
                    builder.put("user", channel.user)
                }

                is AppChannelEndpointNoUser -> {
                    builder.put("type", "app".lowercase())
                }

                is PhoneChannelEndpoint -> {
                    builder.put("type", "phone".lowercase())
                    builder.put("number", channel.number)
                }

                is WebSocketChannelEndpoint -> {
                    builder.put("type", "websocket".lowercase())
                    builder.put("uri", channel.uri)
                }

                is SipChannelEndpoint -> {
                    builder.put("type", "sip".lowercase())
                    builder.put("uri", channel.uri)
                }
            }
        }

        put("originating_session", originatingSessionId)

        putJsonObject("channel") {
            // The outer channel type is always app, whatever kinds the to and from endpoints are.
            put("type", "app")
            putJsonObject("to") {
                translateChannel(to, this)
            }
            putJsonObject("from") {
                translateChannel(from, this)
            }
            // A null legId is written as JSON null, so the id key is always present.
            put("id", legId)
        }

        putJsonObject("properties") {
            var customData = context?.let { con -> con.toJsonElement() }
            // A null context still gives custom_data as an empty object, not a missing key.
            if (customData == null) customData = JsonObject(emptyMap())
            put("custom_data", customData)
        }
    }.toString()
}
