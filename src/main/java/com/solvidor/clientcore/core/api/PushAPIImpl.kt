/*
 * Implements PushAPI on a Redux-style Store. Push payloads are decoded by a lenient JSON decoder,
 * and invites are dispatched as actions. Device registration and removal dispatch request actions
 * whose ActionMeta callback maps the store's result onto the caller's callback. SessionReducer
 * state is only read, to match invites to the current user.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSConversationEvent
import com.solvidor.clientcore.core.actions.DeleteDeviceRequest
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestAndroid
import com.solvidor.clientcore.core.actions.UpdateDeviceRequestIOS
import com.solvidor.clientcore.core.api.errors.NoPushTokenFound
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PushAPIImpl(val store: Store, val sessionAPI: SessionAPI) : PushAPI {
  /**
   * Unknown keys are skipped, and polymorphic types are chosen by a "type" field, which is why
   * payloads pass through modelEvent first.
   */
  private val decoder =
    Json {
      encodeDefaults = true
      ignoreUnknownKeys = true
      classDiscriminator = "type"
    }

  override fun processPushCallInvite(invite: PushInvite) {
    processPushCallInvite(invite, null)
  }

  override fun processPushCallInvite(invite: PushInvite, sessionCheck: ((Boolean) -> Unit)?) {
    // This is null when the session has no user, so no invite matches on the session-checked path.
    val currentUsername =
      store.getState(SessionReducer::class).sessionStatus.value.user?.id

    // With a session check, only dispatch invites addressed to the current session user.
    sessionCheck?.let {
      val isSessionUser = invite.event.body.user.id == currentUsername
      if (isSessionUser) {
        store.dispatch(Action(invite.event))
      }
      // The check result is reported whether or not the invite was dispatched.
      sessionCheck(isSessionUser)
    } ?: store.dispatch(Action(invite.event))
  }

  private fun extractConversationEventFromPushData(data: String): ConversationEvent? {
    var event: CSConversationEvent? = null
    // A decoding exception leaves event null, so the method returns null, as it also does when the
    // decoded event has no conversation_id.
    try {
      event =
        decoder.decodeFromString(
          CSConversationEvent.serializer(),
          modelEvent(data),
        )
    } catch (e: Exception) {
      // invalid incoming push message data
    }
    return event?.conversation_id?.let { event.toConversationEvent(it) }
  }

  // Rename the push payload's "event_type" key to the decoder's "type" discriminator.
  private fun modelEvent(event: String): String {
    return event.replace("event_type", "type")
  }

  override fun parsePushCallInvite(data: String): PushInvite? {
    // Any Exception thrown while decoding or constructing the PushInvite becomes a null result.
    return try {
      PushInvite(
        decoder.decodeFromString<PushMemberInvitedEvent>(
          modelEvent(data),
        ),
      )
    } catch (e: Exception) {
      null
    }
  }

  override fun parsePushConversationEvent(data: String): ConversationEvent? {
    return extractConversationEventFromPushData(data)
  }

  override fun registerDevicePushToken(
    deviceId: String,
    deviceType: String,
    pushToken: String?,
    bundleId: String?,
    isSandbox: Boolean?,
    voipToken: String?,
    callback: (Exception?, String) -> Unit
  ) {
    // Rejects input that has neither token, and Android input without pushToken. For example, iOS
    // with only voipToken passes, but Android with only voipToken fails.
    if ((pushToken == null && voipToken == null) || (deviceType == "android" && pushToken == null)) {
      invokeCallbackWithError(NoPushTokenFound(), callback)
      return
    }
    // Only "ios" and "android" dispatch a request, and any other deviceType returns without
    // calling the callback.
    if (deviceType == "ios") {
      store.dispatch(
        Action(
          UpdateDeviceRequestIOS(deviceId, pushToken, bundleId, isSandbox, voipToken),
          meta =
            ActionMeta(callback = {
              if (it is Exception) {
                invokeCallbackWithError(it, callback)
              } else {
                callback(null, deviceId)
              }
            })
        )
      )
    } else if (deviceType == "android") {
      if (pushToken == null) {
        invokeCallbackWithError(NoPushTokenFound(), callback)
        return
      }
      store.dispatch(
        Action(
          UpdateDeviceRequestAndroid(deviceId, pushToken),
          meta =
            ActionMeta(callback = {
              if (it is Exception) {
                invokeCallbackWithError(it, callback)
              } else {
                callback(null, deviceId)
              }
            })
        )
      )
    }
  }

  override fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit) {
    store.dispatch(
      Action(
        DeleteDeviceRequest(deviceId),
        meta =
          ActionMeta(callback = {
            if (it is Exception) {
              invokeCallbackWithError(it, callback)
            } else {
              callback(null)
            }
          })
      )
    )
  }
}
