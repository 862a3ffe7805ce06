package com.solvidor.android_core

/**
 * Push functionality interface for RTC clients
 */
interface VGPushAPI {

    /**
     * @param pushToken Can be obtained from the Google [FirebaseMessaging.getToken] function in GMS
     * @param callback The error [Exception] or the token identifier for the registered token
     */
    fun registerDevicePushToken(pushToken: String, callback: (Exception?, String?) -> Unit)

    /**
     * @param pushToken Can be obtained from the Google [FirebaseMessaging.getToken] function in GMS
     * @return The token identifier for the registered token
     * @throws Exception The error if raised
     */
    @Throws(Exception::class)
    suspend fun registerDevicePushToken(pushToken: String): String

    /**
     * @param deviceId The device alias to unregister for push
     * @param callback The error [Exception] if raised
     */
    fun unregisterDevicePushToken(deviceId: String, callback: (Exception?) -> Unit)

    /**
     * @param deviceId The device alias to unregister for push
     * @throws Exception The error if raised
     */
    @Throws(Exception::class)
    suspend fun unregisterDevicePushToken(deviceId: String): Unit?
}

/**
 * Takes the text after the first "nexmo=" and drops the last character: "{nexmo={"a":1}}" gives
 * "{"a":1}". Without "nexmo=", the whole input loses its last character.
 */
@InternalSolvidorAPI
fun extractJsonFromPushData(dataString: String) = dataString.substringAfter("nexmo=").dropLast(1)
