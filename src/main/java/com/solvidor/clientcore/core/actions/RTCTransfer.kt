/*
 * Serializable event payload that holds user_id, was_member, transferred_from and a Channel, and
 * implements CSEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.conversation.Channel

@Serializable
data class RTCTransfer(
  val was_member: String,
  val user_id: String,
  val transferred_from: String,
  val channel: Channel
): CSEvent
