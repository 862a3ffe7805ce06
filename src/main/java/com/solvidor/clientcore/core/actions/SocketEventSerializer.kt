/*
 * Chooses which concrete SocketEvent class decodes an incoming JSON object, based on the string in
 * its "type" field. kotlinx.serialization calls selectDeserializer with the parsed element, and
 * the returned serializer then decodes that same whole element. Known types map to fixed classes,
 * and conversation types are matched through CSConversationEventType. A type with the custom
 * prefix becomes a CustomEvent, and any other type raises IgnoredSerializerException.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import com.solvidor.clientcore.core.middlewares.ws.IgnoredSerializerException

object SocketEventSerializer : JsonContentPolymorphicSerializer<SocketEvent>(SocketEvent::class) {
    /**
     * jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if "type" is
     * an array or object. A missing "type" becomes an empty string and goes on to the prefix
     * check.
     */
    override fun selectDeserializer(element: JsonElement) = element.jsonObject["type"]?.jsonPrimitive?.content.orEmpty().let {
            // Branches are tried top to bottom, so exact types win over the custom prefix. For
            // example, CSConversationEventType.CUSTOM.jsonType followed by any suffix matches no
            // exact entry and becomes a CustomEvent. Some classes serve several strings:
            // "session:invalid" and "session:error:invalid" both give SessionInvalidEvent, and
            // "system:error:invalid-token" and "user:error:invalid-user" both give
            // SessionInvalidTokenEvent. An unmatched type throws IgnoredSerializerException
            // carrying that type string.
            when (it) {
                "session:success" -> SessionSuccessEvent.serializer()
                "member:media" -> MemberMediaEvent.serializer()
                // These wire strings come from the enum's jsonType values, so changing a jsonType
                // changes which incoming type matches here.
                CSConversationEventType.MEMBER_INVITED.jsonType -> MemberInvitedEvent.serializer()
                CSConversationEventType.MEMBER_JOINED.jsonType -> MemberJoinedEvent.serializer()
                CSConversationEventType.MEMBER_LEFT.jsonType -> MemberLeftEvent.serializer()
                CSConversationEventType.MESSAGE.jsonType -> MessageEvent.serializer()
                CSConversationEventType.EPHEMERAL.jsonType -> EphemeralEvent.serializer()
                CSConversationEventType.EVENT_DELETE.jsonType -> DeleteEvent.serializer()
                CSConversationEventType.MESSAGE_DELIVERED.jsonType -> MessageDeliveredSocketEvent.serializer()
                CSConversationEventType.MESSAGE_REJECTED.jsonType -> MessageRejectedSocketEvent.serializer()
                CSConversationEventType.MESSAGE_SUBMITTED.jsonType -> MessageSubmittedSocketEvent.serializer()
                CSConversationEventType.MESSAGE_UNDELIVERABLE.jsonType -> MessageUndeliverableSocketEvent.serializer()
                CSConversationEventType.MESSAGE_SEEN.jsonType -> MessageSeenSocketEvent.serializer()
                "rtc:answer" -> RTCAnswerEvent.serializer()
                "rtc:hangup" -> RTCHangupEvent.serializer()
                "rtc:transfer" -> RTCTransferEvent.serializer()
                "audio:say" -> AudioSayEvent.serializer()
                "audio:say:done" -> AudioSayDoneEvent.serializer()
                "audio:mute:on" -> AudioMuteOnEvent.serializer()
                "audio:mute:off" -> AudioMuteOffEvent.serializer()
                "audio:earmuff:on" -> AudioEarmuffOnEvent.serializer()
                "audio:earmuff:off" -> AudioEarmuffOffEvent.serializer()
                "audio:dtmf" -> AudioDTMFEvent.serializer()
                "leg:status:update" -> LegStatusUpdateEvent.serializer()
                "session:update-token:success" -> SessionUpdateTokenSuccessEvent.serializer()
                "session:logged-out" -> SessionLogoutSuccessEvent.serializer()
                "session:terminated" -> SessionTerminatedEvent.serializer()
                "session:invalid" -> SessionInvalidEvent.serializer()
                "session:error:invalid" -> SessionInvalidEvent.serializer()
                "system:error:expired-token" -> SessionExpiredTokenEvent.serializer()
                "system:error:invalid-token",
                "user:error:invalid-user"
                    -> SessionInvalidTokenEvent.serializer()
                "session:error:max-open-sessions" -> SessionMaxOpenEvent.serializer()
                "system:error:permission" -> AuthorizationErrorEvent.serializer()
                else -> when {
                    // Custom event types only share a common prefix
                    it.startsWith(CSConversationEventType.CUSTOM.jsonType) -> CustomEvent.serializer()
                    else -> throw IgnoredSerializerException(it)
                }
            }
        }
}
