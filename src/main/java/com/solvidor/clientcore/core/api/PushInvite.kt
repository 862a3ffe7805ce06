/*
 * Wraps a decoded member-invited push event and exposes the call id, the caller endpoint type and
 * a caller string built from the channel's from endpoint.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.api.errors.NoCallFound
import com.solvidor.clientcore.core.api.errors.toSolvidorError
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint

class PushInvite(internal val event: PushMemberInvitedEvent) {
  /**
   * This is evaluated at construction, so an event without a channel id makes the constructor
   * throw.
   */
  val callID = event.body.channel.id ?: throw NoCallFound().toSolvidorError()
  val type = event.body.channel.from?.type ?: VoiceChannelType.phone

  val from: String
    get() =
      when (val from = event.body.channel.from) {
        is AppChannelEndpoint -> from.user
        is PhoneChannelEndpoint -> from.number
        is SipChannelEndpoint -> from.uri + ':' + from.username
        is WebSocketChannelEndpoint -> from.uri
        else -> "unknown"
      }
}
