/*
 * Decorates a PushAPI by logging each call and its parameters, then calling the inner api with the
 * same arguments. Methods that take callbacks pass them through callbackLogger1 or callbackLogger2
 * with this logger and a label before forwarding. Parse methods return the inner result directly.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushInvite
import com.solvidor.clientcore.core.api.models.ConversationEvent

/**
 * A decorated version of the [PushAPI].
 * Logs each call, then delegates the real implementation to an inner [api] instance.
 */
class PushAPILogger(
    private val api: PushAPI,
    logger: LoggerAdapter
) : PushAPI {
    private val logger = logger.withTopic(Topic.Api.Push)

    override fun processPushCallInvite(invite: PushInvite) {
        // Routes through the two-argument overload with a null check, so the call is logged once
        // and the inner api then receives the single-argument form.
        processPushCallInvite(invite, null)
    }

    override fun processPushCallInvite(
        invite: PushInvite,
        sessionCheck: ((Boolean) -> Unit)?,
    ) {
        logger.i { "processPushCallInvite() params: $invite" }
        // The let block returns Unit, which is not null, so the elvis branch runs only when
        // sessionCheck is null and the inner api is never called twice.
        sessionCheck?.let { check ->
            api.processPushCallInvite(
                invite,
                check.callbackLogger1(logger, "processPushCallInvite()")
            )
        } ?: api.processPushCallInvite(invite)
    }

    override fun parsePushCallInvite(data: String): PushInvite?{
        logger.i { "parsePushCallInvite() params: $data" }
        return api.parsePushCallInvite(data)
    }

    override fun parsePushConversationEvent(data: String): ConversationEvent?{
        logger.i { "parsePushConversationEvent() params: $data" }
        return api.parsePushConversationEvent(data)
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
        logger.i { "registerDevicePushToken() params: $deviceId, $deviceType, $pushToken, $bundleId, $isSandbox, $voipToken" }
        // Every parameter is forwarded as given, including nulls. Only the callback is replaced.
        api.registerDevicePushToken(
            deviceId,
            deviceType,
            pushToken,
            bundleId,
            isSandbox,
            voipToken,
            callback.callbackLogger2(logger, "registerDevicePushToken")
        )
    }

    override fun unregisterDevicePushToken(
        deviceId: String,
        callback: (Exception?) -> Unit,
    ) {
        logger.i { "unregisterDevicePushToken() params: $deviceId" }
        api.unregisterDevicePushToken(
            deviceId,
            callback.callbackLogger1(logger, "unregisterDevicePushToken")
        )
    }
}
