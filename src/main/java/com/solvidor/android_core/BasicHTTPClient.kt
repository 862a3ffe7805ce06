/*
 * Sends HTTP requests for the core library through one OkHttp client and reports each outcome
 * through the caller's callback. request turns the verb, URL, headers and optional body into an
 * OkHttp Request and enqueues it asynchronously. OkHttp's completion then hops onto the supplied
 * executor before the callback runs. Each callback receives either an error or a response, never
 * both.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Concrete implementation of [HTTPClient] backed by OkHttp.
 */
@InternalSolvidorAPI
class BasicHTTPClient(
    private val executor: ExecutorService,
    sdkName: String,
) : HTTPClient {

    /**
     * Built once per instance, so every request shares its connection pool, the user-agent
     * interceptor and the 10-second connect timeout; other timeouts keep OkHttp's defaults.
     */
    private val client = OkHttpClient.Builder().apply {
        addInterceptor(UserAgentInterceptor(sdkName))
        connectTimeout(10, TimeUnit.SECONDS)
    }.build()

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit,
    ) {
        val httpRequest = Request.Builder().apply {
            url(url)
            // addHeader appends rather than replaces, so a header also set by the interceptor can
            // be sent twice.
            headers.forEach { addHeader(it.key, it.value) }
            // For POST, PUT or PATCH with a null body, an empty body is sent with the requested
            // method.
            when (verb) {
                // A non-null body is tagged as UTF-8 JSON, while the empty fallback body carries
                // no content type.
                HTTPClient.HTTPMethod.POST ->
                    post(body?.toRequestBody(JSON) ?: "".toRequestBody())
                HTTPClient.HTTPMethod.PUT ->
                    put(body?.toRequestBody(JSON) ?: "".toRequestBody())
                HTTPClient.HTTPMethod.PATCH ->
                    patch(body?.toRequestBody(JSON) ?: "".toRequestBody())
                // GET and DELETE ignore any body the caller passed.
                HTTPClient.HTTPMethod.GET -> get()
                HTTPClient.HTTPMethod.DELETE -> delete()
            }
        }.build()
        client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network failures such as timeouts or refused connections land here; a
                // message-less exception yields an empty message string.
                executor.execute {
                    callback.invoke(
                        HTTPClientError(
                            e.message ?: "",
                            e
                        ),
                        null
                    )
                }
            }

            // Any HTTP status counts as a response, not an error, so a 404 reaches the callback as
            // HTTPClientResponse(404, body) with a null error.
            override fun onResponse(call: Call, response: Response) {
                executor.execute {
                    // The body is read on the executor thread; reading it consumes the stream, so
                    // it can be read only once.
                    val bodyString = response.body?.string()
                    val statusCode = response.code
                    callback.invoke(
                        null,
                        HTTPClientResponse(
                            statusCode,
                            bodyString
                        )
                    )
                }
            }

        })
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

}
