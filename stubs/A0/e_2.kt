// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder as the shrunk build names it
// (A0.e_2): built with a defaults mask (tint, blend mode), a = addPath(nodes, fill) with the other
// path parameters defaulted, b = build().
package A0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) {
    val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}
