/*
 * Serializable member-left body: member id, user and channel are required, while reason defaults
 * to null when absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.conversation.Channel

@Serializable
data class MemberLeftBody(
    val member_id: String,
    val user: GetUser,
    val channel: Channel,
    val reason: MemberLeftReason? = null
) : CSEvent
