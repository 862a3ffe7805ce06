package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup

/**
 * Every method has an empty default, so implementers override only the events they need.
 */
interface RTCEventListener {
  fun onRTCAnswer() {}

  fun onRTCAnswered() {}

  fun onRTCHangup(conversationId: String, legId: String?, hangup: RTCHangup) {}

  fun onRTCTransfer(conversationId: String, legId: String) {}

  fun onLegStatusUpdate(
    conversationId: String?,
    legId: String,
    fromUserId: String,
    status: String
  ) {}
}
