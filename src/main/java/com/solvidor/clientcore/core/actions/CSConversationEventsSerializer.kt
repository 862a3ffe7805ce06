/*
 * Chooses the concrete CSConversationEvent class for each incoming JSON event by reading its type
 * field before the rest is decoded. The whole element is inspected as a JsonElement first. It is
 * then passed to the chosen class's serializer. Only six kinds are accepted here: custom, member
 * invited, joined and left, message, and event delete. Other CSConversationEventType values, such
 * as message:seen or ephemeral, fall into the else branch and throw.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CSConversationEventsSerializer : JsonContentPolymorphicSerializer<CSConversationEvent>(CSConversationEvent::class) {
    /**
     * jsonObject and jsonPrimitive throw if the element is not an object or "type" is not a
     * primitive; a missing or unlisted type throws a SerializationException.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out CSConversationEvent> = element.jsonObject["type"]?.jsonPrimitive?.content?.let { type ->
        when {
            // The prefix check runs before the exact matches. For example, "custom:typing" goes to
            // CSCustomEvent, and the lines below handle only whole type strings.
            type.startsWith(CSConversationEventType.CUSTOM.jsonType) -> CSCustomEvent.serializer()
            type == CSConversationEventType.MEMBER_INVITED.jsonType -> CSMemberInvitedEvent.serializer()
            type == CSConversationEventType.MEMBER_JOINED.jsonType -> CSMemberJoinedEvent.serializer()
            type == CSConversationEventType.MEMBER_LEFT.jsonType -> CSMemberLeftEvent.serializer()
            type == CSConversationEventType.MESSAGE.jsonType -> CSMessageEvent.serializer()
            type == CSConversationEventType.EVENT_DELETE.jsonType -> CSEventDelete.serializer()
            else -> throw SerializationException("Unknown conversation event type: $type")
        }
    } ?: throw SerializationException("Conversation event has no type")
}
