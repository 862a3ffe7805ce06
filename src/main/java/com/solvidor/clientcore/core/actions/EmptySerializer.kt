/*
 * Serves as the polymorphic JSON serializer for PostConversationEventRequestBody but rejects every
 * attempt to deserialize one.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

object EmptySerializer : JsonContentPolymorphicSerializer<PostConversationEventRequestBody>(
    baseClass = PostConversationEventRequestBody::class
) {
    /**
     * Decoding asks this method which subtype to use, so throwing here stops it before any body is
     * built.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PostConversationEventRequestBody> {
        throw NotImplementedError("This polymorphic interface is not serializable.")
    }
}
