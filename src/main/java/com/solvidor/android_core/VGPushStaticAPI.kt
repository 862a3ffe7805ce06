/*
 * Classifies push payload text by plain substring checks rather than JSON parsing; payloads
 * lacking the required marker string are UNKNOWN.
 */
package com.solvidor.android_core

interface VGPushStaticAPI {

    /**
     * @return The type of [PushType] corresponding to the received push notification data.
     */
    fun getPushNotificationType(dataString: String?): PushType {
        if (dataString == null) return PushType.UNKNOWN
        if (!dataString.contains("nexmo")) return PushType.UNKNOWN
        return when {
            // Checked first, so an invite payload containing "sdp" anywhere becomes INCOMING_CALL,
            // otherwise CONVERSATION_INVITE.
            dataString.contains("\"event_type\":\"member:invited\"") -> {
                if (dataString.contains("sdp")) PushType.INCOMING_CALL
                else PushType.CONVERSATION_INVITE
            }
            dataString.contains("\"event_type\":\"message\"") -> PushType.NEW_MESSAGE
            dataString.contains("\"event_type\":\"custom:\"") -> PushType.CUSTOM
            else -> PushType.UNKNOWN
        }
    }
}
