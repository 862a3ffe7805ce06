package api

import android.util.Log
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * With errorType 0, every body is re-buffered and a failed connection (an unknown host, a refused
 * or broken connection) becomes a synthetic 500.
 * Any other value turns SocketTimeoutException into a synthetic 408. An exception the active mode
 * does not catch propagates.
 */
class TimeoutErrorInterceptor(val errorType: Int) : Interceptor {
    /*Errors
    0 - No Internet Connection
    1 - Time Out Exception*/
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (errorType) {
            0 -> {
                lateinit var response: Response
                val request: Request = chain.request()
                try {
                    response = chain.proceed(request)
                    // string() below reads the whole body into memory and closes the original, so
                    // large responses are fully buffered.
                    val body = response.body
                    // we need to consume the original body and
                    // create a new one to put it back to the
                    // response so it is accessible to who ever
                    // should read it. otherwise the body
                    // would already be consumed and closed once
                    // we return the final response object.
                    val string = body?.string()

                    // A null body becomes an empty string with a null content type.
                    response = response.newBuilder()
                        .body(ResponseBody.create(body?.contentType(), string ?: ""))
                        .build()
                } catch (e: IOException) {
                    Log.e("my debug", "${e.javaClass.simpleName}: ${e.message}")
                    // This reply is built locally because no server answered. Builder requires a
                    // request, protocol, message and code, or build() throws. The "error" field
                    // keeps the body valid JSON.
                    response = Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message("No Internet connection, please talk with support on Whatsapp.")
                        .code(500)
                        .body(ResponseBody.create(null, "{\"error\":${JsonPrimitive("${e.javaClass.simpleName}: ${e.message}")}}"))
                        .build()
                }

                response
            }
            //1 - Time Out Exception
            else -> {
                try {
                    chain.proceed(chain.request())
                } catch (e: SocketTimeoutException) {
                    // The 408 carries an empty body with length 0, so callers find nothing to
                    // parse.
                    Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message("Request takes too long, please talk with support on Whatsapp.")
                        .code(408)
                        .body(Buffer().write(byteArrayOf()).asResponseBody(null, 0))
                        .build()
                }
            }
        }
    }
}
