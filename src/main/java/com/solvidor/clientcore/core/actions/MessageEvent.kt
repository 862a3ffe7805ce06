/*
 * Turns a message event read from the conversation socket into the typed conversation event the
 * rest of the client uses. The body is decoded by CSMessageEventBodySerializer into one of the
 * CSMessageEvent body variants. toConversationEvent then picks the matching Message*Event class by
 * that variant. It copies timestamp, cid and id unchanged, builds the sender from the embedded
 * data, and reshapes only the body.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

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
import com.solvidor.clientcore.core.api.models.ConversationEvent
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

/**
 * The body field uses the custom serializer, not a generated one, so the JSON shape of each body
 * variant is decided there; from and _embedded default to null when absent from the payload.
 */
@Serializable
internal data class MessageEvent(
    @Serializable(with = CSMessageEventBodySerializer::class) override val body: Body,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * Every branch passes arguments by position in the order timestamp, cid, id, sender, body, so
     * a change to any Message*Event constructor order must be matched here.
     */
    override fun toConversationEvent(): ConversationEvent {
        // The sender is built from _embedded, which may be null, and this local name shadows the
        // from property for the rest of the method.
        val from = From(_embedded)
        // The when has no else branch, so a new Body subtype needs its own branch here. Media
        // bodies keep only their url, the custom payload is flattened with toString, location
        // passes longitude before latitude, and the template body carries both the template and
        // the whatsapp policy and locale.
        return when (body) {
            is TextBody -> MessageTextEvent(
                timestamp,
                cid,
                id,
                from,
                MessageTextEvent.Body(body.text)
            )
            is CustomBody -> MessageCustomEvent(
                timestamp,
                cid,
                id,
                from,
                MessageCustomEvent.Body(body.custom.toString())
            )
            is AudioBody -> MessageAudioEvent(
                timestamp,
                cid,
                id,
                from,
                MessageAudioEvent.Body(body.audio.url)
            )
            is FileBody -> MessageFileEvent(
                timestamp,
                cid,
                id,
                from,
                MessageFileEvent.Body(body.file.url)
            )
            is ImageBody -> MessageImageEvent(
                timestamp,
                cid,
                id,
                from,
                MessageImageEvent.Body(body.image.url)
            )
            is LocationBody -> MessageLocationEvent(
                timestamp,
                cid,
                id,
                from,
                MessageLocationEvent.Body(
                    MessageLocationEvent.Location(
                        body.location.longitude,
                        body.location.latitude,
                        body.location.name,
                        body.location.address
                    )
                )
            )
            is TemplateBody -> MessageTemplateEvent(
                timestamp,
                cid,
                id,
                from,
                MessageTemplateEvent.Body(
                    MessageTemplateEvent.TemplateObject(
                        body.template.name, body.template.parameters
                    ), MessageTemplateEvent.WhatsappObject(
                        body.whatsapp.policy, body.whatsapp.locale
                    )
                )
            )
            is VCardBody -> MessageVCardEvent(
                timestamp,
                cid,
                id,
                from,
                MessageVCardEvent.Body(body.vcard.url)
            )
            is VideoBody -> MessageVideoEvent(
                timestamp,
                cid,
                id,
                from,
                MessageVideoEvent.Body(body.video.url)
            )
        }
    }
}
