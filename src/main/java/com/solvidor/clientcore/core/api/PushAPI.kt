/*
 * Parses push payload strings into call invites or conversation events, processes invites, and
 * registers or removes a device's push tokens. Outcomes are reported through callbacks.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.ConversationEvent

interface PushAPI {
  fun processPushCallInvite(invite: PushInvite)

  /**
   * A non-null sessionCheck receives whether the invite was addressed to the current session user.
   */
  fun processPushCallInvite(invite: PushInvite, sessionCheck: ((Boolean) -> Unit)?)

  fun parsePushCallInvite(data: String): PushInvite?

  fun parsePushConversationEvent(data: String): ConversationEvent?

  fun registerDevicePushToken(
    deviceId: String,
    deviceType: String,
    pushToken: String?,
    bundleId: String?,
    isSandbox: Boolean?,
    voipToken: String?,
    callback: (Exception?, String) -> Unit
  )

  fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit)
}
