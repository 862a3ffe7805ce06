/*
 * Serializer that writes CSConversationEventJsonBody as its bare JsonObject and reads it back the
 * same way. The wrapper class therefore adds no layer to the JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.json.JsonObject

internal object CSConversationEventJsonBodySerializer : KSerializer<CSConversationEventJsonBody> {
    /**
     * Reusing JsonObject's descriptor gives the body the same schema as a plain JSON object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CSConversationEventJsonBody) {
        encoder.encodeSerializableValue(JsonObject.serializer(), value.jsonObject)
    }

    override fun deserialize(decoder: Decoder): CSConversationEventJsonBody {
        // JsonObject's serializer works only with the Json format. Input that is not an object
        // fails here.
        return CSConversationEventJsonBody(decoder.decodeSerializableValue(JsonObject.serializer()))
    }
}
