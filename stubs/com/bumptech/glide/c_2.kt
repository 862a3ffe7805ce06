// Stands for members R8 merged into a glide class: the app's step that turns a Retrofit response
// into a Resource (B), OkHttp's quoting of a multipart header value (m), the app's back header (l) and
// material-icons-extended's cached Icons.Filled.Book (a_4, built on first use) and Icons.Filled.Delete (w).
package com.bumptech.glide

import android.util.Log
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import retrofit2.Response
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Delete

object c_2 {
    @JvmField var a_4: ImageVector? = null

    /** Icons.Filled.Delete */
    @JvmStatic
    fun w(): ImageVector = androidx.compose.material.icons.Icons.Filled.Delete

    /** No response means no network; a failed or empty response becomes a ResourceError. */
    @JvmStatic
    fun <T> B(response: Response<out T>?, tag: String): Resource<T> {
        if (response == null) return ResourceError("Error: No Internet")
        if (!response.isSuccessful) {
            Log.e(tag, "${response.code()} ${response.message()}")
            return ResourceError("$tag: ${response.code()} ${response.message()}")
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

    /** The back header (a project composable merged here): a back arrow button and, when given, a title. */
    @androidx.compose.runtime.Composable
    fun l(onBack: () -> Any?, title: String? = null) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.IconButton(onClick = { onBack() }) {
                androidx.compose.material3.Icon(
                    androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null
                )
            }
            if (title != null) {
                androidx.compose.material3.Text(title, fontSize = 20.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            }
        }
    }

    /** l(onBack, title) with an explicit composer; bit 1 of mask: title defaulted */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(changed: Int, defaults: Int, mask: Int, composer: Any?, onBack: Any?, title: String?) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { l(onBack as () -> Any?, title) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** The project's flag setter (as d_2.K): state.value = value */
    @JvmStatic
    fun e(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /** The project's second flag setter, the same write (as d_2.L) */
    @JvmStatic
    fun f(state: androidx.compose.runtime.MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }
}

fun <T> Response<out T>?.B(tag: String): Resource<T> = c_2.B(this, tag)
