/*
 * Builds the five-field map shared by API requests and checks the contacts permission. It also
 * parses media types for request bodies. The four map builders return identical maps.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Shared pieces of the app's API requests.
 */
object CoroutineUtils {

    /** The fields every request carries: user, token, device, app version and OS. */
    @JvmStatic
    fun requestParams(userId: Int, token: String?, deviceId: String?, version: String?, os: String?): Map<String, Any?> =
        mapOf(
            "user_id" to userId.toString(),
            "api_key" to token,
            "device_id" to deviceId,
            "app_version" to version,
            "os" to os
        )

    /**
     * Same map as requestParams; for example, userId 42 gives "user_id" to "42", while a null
     * token stays a null "api_key".
     */
    @JvmStatic
    fun buildBaseParams(userId: Int, token: String?, deviceId: String?, version: String?, os: String?): Map<String, Any?> =
        requestParams(userId, token, deviceId, version, os)

    @JvmStatic
    fun buildParams(userId: Int, token: String?, deviceId: String?, version: String?, os: String?): Map<String, Any?> =
        requestParams(userId, token, deviceId, version, os)

    @JvmStatic
    fun createRequestParams(userId: Int, token: String?, deviceId: String?, version: String?, os: String?): Map<String, Any?> =
        requestParams(userId, token, deviceId, version, os)

    /**
     * True only when READ_CONTACTS has been granted at runtime.
     */
    @JvmStatic
    fun hasContactsPermission(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /**
     * toMediaType throws IllegalArgumentException on a malformed string such as "text".
     */
    @JvmStatic
    fun parseMediaType(value: String): MediaType = value.toMediaType()
}
