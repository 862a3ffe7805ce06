// Stands for members R8 merged into a glide class: the app's step that turns a Retrofit response
// into a Resource (B), and OkHttp's quoting of a multipart header value (m).
package com.bumptech.glide

import android.util.Log
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import retrofit2.Response

object c_2 {
    /** No response means no network; a failed or empty response becomes a ResourceError. */
    @JvmStatic
    fun <T> B(response: Response<out T>?, tag: String): Resource<T> {
        if (response == null) return ResourceError("Error: No Internet")
        if (!response.isSuccessful) {
            Log.e(tag, "${response.code()} ${response.message()}")
            return ResourceError("$tag${response.code()} ${response.message()}")
        }
        val body = response.body() ?: return ResourceError("Response body is null")
        return ResourceSuccess(body)
    }

    /** A response held under a wider type. */
    @JvmStatic
    fun B(response: Any?, tag: String): Resource<Any?> = B(response as Response<*>?, tag)

    @JvmStatic
    fun m(value: String, out: StringBuilder) {
        out.append('"')
        for (c in value) {
            when (c) {
                '\n' -> out.append("%0A")
                '\r' -> out.append("%0D")
                '"' -> out.append("%22")
                else -> out.append(c)
            }
        }
        out.append('"')
    }

    /** material-icons-extended's cached Filled.Book, built on first use */
    @JvmField
    var a_4: androidx.compose.ui.graphics.vector.ImageVector? = null
}

fun <T> Response<out T>?.B(tag: String): Resource<T> = c_2.B(this, tag)
