// Stands for a merged holder of library statics as the shrunk build names it (N0.N_2): c = a new
// PathBuilder (A0.g_2) that starts with moveTo(x, y).
package N0

object N_2 {
    @JvmStatic
    fun c(x: Float, y: Float): A0.g_2 = A0.g_2(0, false).also { it.x(x, y) }
}
