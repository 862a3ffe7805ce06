/*
 * Maps each conversation event kind to the string that appears in its JSON type field.
 */
package com.solvidor.clientcore.core.actions

internal enum class CSConversationEventType(var jsonType: String) {
    MEMBER_INVITED("member:invited"),
    MEMBER_JOINED("member:joined"),
    MEMBER_LEFT("member:left"),
    MESSAGE("message"),
    EPHEMERAL("ephemeral"),
    /**
     * This value is matched as a prefix, not as a whole value. Any type that starts with "custom:"
     * counts as a custom event.
     */
    CUSTOM("custom:"),
    EVENT_DELETE("event:delete"),
    MESSAGE_DELIVERED("message:delivered"),
    MESSAGE_REJECTED("message:rejected"),
    MESSAGE_UNDELIVERABLE("message:undeliverable"),
    MESSAGE_SUBMITTED("message:submitted"),
    MESSAGE_SEEN("message:seen");
}
