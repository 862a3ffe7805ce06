/*
 * Serializes an Option by handing the wrapped value to the given serializer and writing nothing
 * for None.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.utils.Option
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class OptionSerializer<T>(
    private val valueSerializer: KSerializer<T>
) : KSerializer<Option<T>> {
    /**
     * Decoding always yields Some, so this serializer never produces None.
     */
    override fun deserialize(decoder: Decoder): Option<T> {
        return Option.Some(decoder.decodeSerializableValue(valueSerializer))
    }

    /**
     * Reusing the inner descriptor makes the schema look the same as a plain T.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor
    override fun serialize(encoder: Encoder, value: Option<T>) {
        when(value) {
            is Option.Some -> encoder.encodeSerializableValue(valueSerializer, value.value)
            is Option.None -> {  }
       }
    }
}
