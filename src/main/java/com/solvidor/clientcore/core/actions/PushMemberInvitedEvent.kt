/*
 * Socket event for a member invitation, adding conversation_id to the SocketEvent fields; cid and
 * from may be absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class PushMemberInvitedEvent (
    override val body: MemberInvited,
    override val id: Int,
    override val cid: String? = null, // optional
    override val from: String? = null, // optional
    val conversation_id: String,
    override val type: String
) : SocketEvent
