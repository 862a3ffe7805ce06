package com.solvidor.android_core

interface VGPushAPI {
    /**
     * Register a push token with the Solvidor service.
     * The device ID returned from this method can later be used for [unregisterDevicePushToken]
     *
     * @param pushToken The push token of the device
     * @param callback The callback to invoke with the result of the operation.
     * errors: [VGError]
     */
    fun registerDevicePushToken(pushToken: String,
                                callback: (Exception?, String?) -> Unit)

    /**
     * Suspending form: returns the device ID that unregisterDevicePushToken later takes.
     */
    suspend fun registerDevicePushToken(pushToken: String): String

    /**
     * Unregister a push token with the Solvidor service. The device ID returned from
     * [registerDevicePushToken] can be used with this method.
     *
     * @param deviceId The device ID to unregister.
     * @param callback The callback to invoke with the result of the operation.
     * errors: [VGError]
     */
    fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit)

    /**
     * Suspending form of the callback overload; it has no result on success.
     */
    suspend fun unregisterDevicePushToken(deviceId: String): Unit?
}

/**
 * Takes the text after the first "nexmo=" and drops the last character: "{nexmo={"a":1}}" gives
 * "{"a":1}". Without "nexmo=", the whole input loses its last character.
 */
@InternalSolvidorAPI
fun extractJsonFromPushData(dataString: String) = dataString.substringAfter("nexmo=").dropLast(1)
