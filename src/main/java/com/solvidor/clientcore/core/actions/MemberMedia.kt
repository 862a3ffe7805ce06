/*
 * A serializable CSEvent, visible only inside its module, whose only payload is a Channel.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.conversation.Channel

@Serializable
internal data class MemberMedia(
    val channel: Channel
) : CSEvent
