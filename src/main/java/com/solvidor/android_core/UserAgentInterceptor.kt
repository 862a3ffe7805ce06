/*
 * Adds a User-Agent header to each OkHttp request that passes through this interceptor, using a
 * string built once from the SDK name, SDK version, Android API level, manufacturer and model.
 */
package com.solvidor.android_core

import android.os.Build
import com.solvidor.clientcore.core.SdkInfo
import okhttp3.Interceptor

@InternalSolvidorAPI
class UserAgentInterceptor(sdkName: String) : Interceptor {
    /**
     * The result has the shape sdkName:version (Android/apiLevel, manufacturer/model).
     */
    private val userAgent = StringBuilder()
        .append(sdkName)
        .append(':')
        .append(SdkInfo.version)
        .append(" (Android/")
        .append(Build.VERSION.SDK_INT)
        .append(", ")
        .append(Build.MANUFACTURER)
        .append('/')
        .append(Build.MODEL)
        .append(')')
        .toString()

    override fun intercept(chain: Interceptor.Chain) =
        chain.proceed((chain.request().newBuilder()).apply {
            // OkHttp's header() replaces any User-Agent the request already had.
            header("User-Agent", userAgent)
        }.build())
}
