/*
 * RTC call callbacks, each with an empty default body, so implementers override only the ones they
 * need.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.RTCHangup

interface RTCEventListener {
  fun onRTCAnswer() {}

  fun onRTCAnswered() {}

  fun onRTCHangup(cid: String, from: String?, hangup: RTCHangup) {}

  fun onRTCTransfer(cid: String, from: String) {}

  fun onLegStatusUpdate(
    cid: String?,
    from: String,
    userId: String,
    status: String
  ) {}
}
