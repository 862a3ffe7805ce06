/*
 * Registers and unregisters this device's push token through the core client, each as a callback
 * method and a suspend method. Callback methods queue the core call on the executor and return at
 * once, wrapping core SolvidorError values as VGError; suspend methods wrap the callback ones.
 */
package com.solvidor.android_core

import android.content.Context
import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
class VGPushAPIImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
    deviceContext: Context
) : VGPushAPI {

    /**
     * Read once at construction and sent on every registration; unregistering uses the ID the
     * caller passes instead.
     */
    private val deviceId = DeviceProperties.deviceId(deviceContext)

    override fun registerDevicePushToken(
        pushToken: String,
        callback: (Exception?, String?) -> Unit
    ) {
        executor.submit {
            coreClient.registerDevicePushToken(
                deviceId,
                "android",
                pushToken,
                null,
                null,
                null
            ) { e, token ->
                callback.invoke(if (e is SolvidorError) VGError(e) else e, token)
            }
        }
    }

    /**
     * A token resumes the coroutine; without one it throws the callback error, or a new Error if
     * that is null too.
     */
    override suspend fun registerDevicePushToken(pushToken: String): String =
        suspendCoroutine { cont ->
            registerDevicePushToken(pushToken) { e, s ->
                s?.also(cont::resume) ?: cont.resumeWithException(e ?: Error(""))
            }
        }

    override fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit) {
        executor.submit {
            coreClient.unregisterDevicePushToken(deviceId) {
                callback.invoke(if (it is SolvidorError) VGError(it) else it)
            }
        }
    }

    /**
     * Success resumes with null, matching the nullable Unit result type.
     */
    override suspend fun unregisterDevicePushToken(deviceId: String): Unit? =
        suspendCoroutine { cont ->
            unregisterDevicePushToken(deviceId) { e -> e?.also(cont::resumeWithException) ?: cont.resume(null)
            }
        }
}
