/*
 * Member-joined event with the same id, timestamp, conversationId, from and Body fields as the
 * other member events.
 */
package com.solvidor.clientcore.core.api.models

data class MemberJoinedConversationEvent(
    override val id: Int,
    override val timestamp: String,
    override val conversationId: String,
    override val from: From,
    override val body: MemberEvent.Body
): MemberEvent
