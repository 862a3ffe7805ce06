/*
 * Chooses which concrete CSMessageEvent body type to decode from a JSON object by reading its
 * message_type value first. That value maps to one CSMessageType constant, and each constant
 * selects exactly one body serializer, so the body's own fields are decoded only after its type is
 * known.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import com.solvidor.clientcore.core.actions.CSMessageEvent.AudioBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.Body
import com.solvidor.clientcore.core.actions.CSMessageEvent.CustomBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.FileBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.ImageBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.LocationBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.TemplateBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.TextBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.VCardBody
import com.solvidor.clientcore.core.actions.CSMessageEvent.VideoBody
import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.api.errors.toSolvidorError

/**
 * As a content-based polymorphic serializer, it inspects the whole JSON element to choose a
 * subtype and does not need a class discriminator.
 */
object CSMessageEventBodySerializer : JsonContentPolymorphicSerializer<Body>(Body::class) {
    /**
     * Picks the body type from "message_type". A missing key throws UnexpectedNullValue as a
     * Solvidor error. The value is uppercased because valueOf matches constant names such as TEXT,
     * not the lowercase serial names. An unknown type makes valueOf throw
     * IllegalArgumentException.
     */
    public override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Body> = when (
        CSMessageType.valueOf(
            element.jsonObject["message_type"]
                ?.jsonPrimitive?.content
                ?.uppercase() ?: throw UnexpectedNullValue().toSolvidorError()
        )
    ) {
        // For example, a body with "message_type": "text" becomes TEXT and is decoded by
        // TextBody.serializer().
        CSMessageType.TEXT -> TextBody.serializer()
        CSMessageType.IMAGE -> ImageBody.serializer()
        CSMessageType.VIDEO -> VideoBody.serializer()
        CSMessageType.AUDIO -> AudioBody.serializer()
        CSMessageType.FILE -> FileBody.serializer()
        CSMessageType.VCARD -> VCardBody.serializer()
        CSMessageType.CUSTOM -> CustomBody.serializer()
        CSMessageType.TEMPLATE -> TemplateBody.serializer()
        // The when covers every CSMessageType constant, so adding a constant there fails to
        // compile until a branch is added here.
        CSMessageType.LOCATION -> LocationBody.serializer()
    }
}
