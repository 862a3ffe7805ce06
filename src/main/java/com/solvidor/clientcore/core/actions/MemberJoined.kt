/*
 * Serializable CSEvent that carries a member_id along with its GetUser and Channel data.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class MemberJoined(
    val member_id: String,
    val user: GetUser,
    val channel: Channel
) : CSEvent
