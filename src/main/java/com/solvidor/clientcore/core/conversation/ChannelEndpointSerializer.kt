/*
 * Decodes a JSON endpoint into a concrete ChannelEndpoint subtype by reading the object's fields,
 * not a class discriminator. For example, {"type":"app"} with no "user" key goes to
 * AppChannelEndpointNoUser.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ChannelEndpointSerializer : JsonContentPolymorphicSerializer<ChannelEndpoint>(
    ChannelEndpoint::class) {
    // Picks the endpoint subtype from the "type" field; "app" endpoints without a "user" get their own serializer.
    override fun selectDeserializer(element: JsonElement): KSerializer<out ChannelEndpoint> {
        // A missing "type" key gives null and falls to the base sealed serializer; an input that
        // is not a JSON object makes jsonObject throw.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            "phone" -> PhoneChannelEndpoint.serializer()
            "app" -> if (element.jsonObject["user"] != null) AppChannelEndpoint.serializer()
            else AppChannelEndpointNoUser.serializer()
            "websocket" -> WebSocketChannelEndpoint.serializer()
            "sip" -> SipChannelEndpoint.serializer()
            else -> ChannelEndpoint.serializer()
        }
    }
}
