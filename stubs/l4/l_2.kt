// Stands for coil's ImageLoader.Builder as the shrunk build names it (l4.l_2): x_3 = the component
// registry it is given, c() = build().
package l4

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader

class l_2(context: Context) {
    private val builder = ImageLoader.Builder(context)
    @JvmField var x_3: ComponentRegistry? = null

    fun c(): ImageLoader {
        x_3?.let { builder.components(it) }
        return builder.build()
    }
}
