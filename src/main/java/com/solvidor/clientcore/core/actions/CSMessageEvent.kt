/*
 * Represents a conversation message event whose payload is one of several sealed body types, and
 * turns it into the matching persistent message model. toConversationEvent picks the model class
 * from the runtime type of body. Every branch copies the event id and timestamp, builds the sender
 * from _embedded, reads the deleted flag from the body's optional timestamp and takes member
 * statuses from state. The body classes also implement PostConversationEventRequestBody, and the
 * companion invoke factories build bodies from model objects, which is the opposite direction from
 * the conversion.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageAudioEvent
import com.solvidor.clientcore.core.api.models.MessageCustomEvent
import com.solvidor.clientcore.core.api.models.MessageFileEvent
import com.solvidor.clientcore.core.api.models.MessageImageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.MessageTextEvent
import com.solvidor.clientcore.core.api.models.MessageVCardEvent
import com.solvidor.clientcore.core.api.models.MessageVideoEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

/**
 * The event as received in serialized form; conversation_id is the only mutable field, and the
 * conversion does not read it or the from string.
 */
@Serializable
data class CSMessageEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: Body,
    val state: CSEventState? = null,
): CSConversationEvent {

    /**
     * The when has no else branch because Body is sealed, so adding a Body subtype fails
     * compilation until a branch is added here. The caller's conversationId is used rather than
     * the conversation_id field. deleted is null whenever the body has no timestamp, and
     * memberStatuses is null when state is null.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent = when (this.body) {
        is TextBody -> MessageTextEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageTextEvent.Body(
                text = (body as TextBody).text,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is AudioBody -> MessageAudioEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageAudioEvent.Body(
                audioUrl = (body as AudioBody).audio.url,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is FileBody -> MessageFileEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageFileEvent.Body(
                fileUrl = (body as FileBody).file.url,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is ImageBody -> MessageImageEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageImageEvent.Body(
                imageUrl = (body as ImageBody).image.url,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is LocationBody -> MessageLocationEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageLocationEvent.Body(
                location = MessageLocationEvent.Location(
                    longitude = (body as LocationBody).location.longitude,
                    latitude = (body as LocationBody).location.latitude,
                    name = (body as LocationBody).location.name,
                    address = (body as LocationBody).location.address
                ),
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is TemplateBody -> MessageTemplateEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageTemplateEvent.Body(
                template = MessageTemplateEvent.TemplateObject(
                    name = (body as TemplateBody).template.name,
                    parameters = (body as TemplateBody).template.parameters
                ),
                whatsapp = MessageTemplateEvent.WhatsappObject(
                    policy = (body as TemplateBody).whatsapp.policy,
                    locale = (body as TemplateBody).whatsapp.locale
                ),
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is VCardBody -> MessageVCardEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageVCardEvent.Body(
                vcardUrl = (body as VCardBody).vcard.url,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is VideoBody -> MessageVideoEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageVideoEvent.Body(
                videoUrl = (body as VideoBody).video.url,
                deleted = body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
        is CustomBody -> MessageCustomEvent(
            timestamp = timestamp,
            conversationId = conversationId,
            id = id,
            from = From(_embedded),
            body = MessageCustomEvent.Body(
                customData = this@CSMessageEvent.body.custom.toString(),
                deleted = this@CSMessageEvent.body.timestamp?.deleted
            ),
            memberStatuses = state?.memberStatus
        )
    }

    /**
     * Body is read and written through CSMessageEventBodySerializer rather than the default
     * sealed-class handling, so changes to the subtypes may need matching changes in that
     * serializer.
     */
    @Serializable(with = CSMessageEventBodySerializer::class)
    sealed interface Body: PostConversationEventRequestBody {
        /**
         * Each subtype defaults this to its own kind, for example TEXT for TextBody, so callers
         * normally leave it unset.
         */
        val message_type: CSMessageType
        /**
         * Optional on every subtype; when present, its deleted value is copied into the converted
         * model's body.
         */
        val timestamp: CSEventTimestamp?
    }

    /**
     * Plain text message; the text is copied unchanged into MessageTextEvent.Body.
     */
    @Serializable
    data class TextBody(
        val text: String,
        override val message_type: CSMessageType = CSMessageType.TEXT,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * Audio message; only the url of the UrlObject reaches the converted model as audioUrl.
     */
    @Serializable
    data class AudioBody(
        val audio: UrlObject,
        override val message_type: CSMessageType = CSMessageType.AUDIO,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * File message; the conversion keeps only file.url, as fileUrl.
     */
    @Serializable
    data class FileBody(
        val file: UrlObject,
        override val message_type: CSMessageType = CSMessageType.FILE,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * Image message; the conversion keeps only image.url, as imageUrl.
     */
    @Serializable
    data class ImageBody(
        val image: UrlObject,
        override val message_type: CSMessageType = CSMessageType.IMAGE,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * Location message; the conversion copies longitude, latitude, name and address one by one
     * into MessageLocationEvent.Location.
     */
    @Serializable
    data class LocationBody(
        val location: LocationObject,
        override val message_type: CSMessageType = CSMessageType.LOCATION,
        override val timestamp: CSEventTimestamp? = null
    ): Body {
        /**
         * The invoke operator lets callers write LocationBody(modelLocation) as if calling a
         * second constructor.
         */
        companion object {
            /**
             * Wraps the model location in LocationObject and leaves message_type and timestamp at
             * their defaults, so a body built this way carries LOCATION and no timestamp.
             */
            operator fun invoke(location: MessageLocationEvent.Location): LocationBody = LocationBody(
                location = LocationObject(location)
            )
        }
    }

    /**
     * Template message; whatsapp has no default and comes after timestamp, so creating one without
     * the factory needs named arguments or an explicit timestamp.
     */
    @Serializable
    data class TemplateBody(
        val template: TemplateObject,
        override val message_type: CSMessageType = CSMessageType.TEMPLATE,
        override val timestamp: CSEventTimestamp? = null,
        val whatsapp: WhatsappObject
    ): Body {
        /**
         * Companion factory that builds a template body from the pair of model objects used by
         * MessageTemplateEvent.
         */
        companion object {
            /**
             * The pair's first element becomes the template and the second the whatsapp object,
             * and the timestamp stays null.
             */
            operator fun invoke(
                pair: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>
            ): TemplateBody = TemplateBody(
                template = TemplateObject(pair.first),
                whatsapp = WhatsappObject(pair.second)
            )
        }
    }

    /**
     * vCard message; the conversion keeps only vcard.url, as vcardUrl.
     */
    @Serializable
    data class VCardBody(
        val vcard: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VCARD,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * Video message; the conversion keeps only video.url, as videoUrl.
     */
    @Serializable
    data class VideoBody(
        val video: UrlObject,
        override val message_type: CSMessageType = CSMessageType.VIDEO,
        override val timestamp: CSEventTimestamp? = null
    ): Body

    /**
     * Arbitrary JSON payload; the conversion stores it as the JsonObject's string form in
     * customData, so readers of the model must parse it again.
     */
    @Serializable
    data class CustomBody(
        val custom: JsonObject,
        override val message_type: CSMessageType = CSMessageType.CUSTOM,
        override val timestamp: CSEventTimestamp? = null
    ): Body
}
