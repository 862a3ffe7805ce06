// Stands for androidx.compose.ui.graphics.vector.PathBuilder as the shrunk build names it (A0.g_2):
// its commands by letter (alphabetical: n close, o curveTo, p curveToRelative, t horizontalLineTo,
// u horizontalLineToRelative, v lineTo, w lineToRelative, x moveTo, y reflectiveCurveTo,
// z reflectiveCurveToRelative, C verticalLineTo, D verticalLineToRelative) and v = the nodes built.
package A0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class g_2(mask: Int, unused: Boolean) {
    private val path = PathBuilder()

    val v: List<PathNode> get() = path.nodes

    fun n() { path.close() }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun t(x: Float) { path.horizontalLineTo(x) }
    fun u(dx: Float) { path.horizontalLineToRelative(dx) }
    fun v(x: Float, y: Float) { path.lineTo(x, y) }
    fun w(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun x(x: Float, y: Float) { path.moveTo(x, y) }
    fun y(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun z(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun C(y: Float) { path.verticalLineTo(y) }
    fun D(dy: Float) { path.verticalLineToRelative(dy) }
}
