// Stands for coil's ImageRequest.Builder as the shrunk build names it (C4.h_2): fields set by letter
// (c = data, j = allowHardware, a guess) and a = build().
package C4

import android.content.Context
import coil.request.ImageRequest

class h_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var j: Boolean? = null

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).apply { j?.let { allowHardware(it) } }.build()
}
