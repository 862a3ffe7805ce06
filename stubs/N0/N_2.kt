// Stands for a merged holder of library statics as the shrunk build names it (N0.N_2): c = a new
// PathBuilder (A0.g_2) that starts with moveTo(x, y); o = closing four groups in a row, n = three,
// each an end node when its flag is set (else an end of a replace group); m = close, moveTo,
// lineTo.
package N0

object N_2 {
    @JvmStatic
    fun c(x: Float, y: Float): A0.g_2 = A0.g_2(0, false).also { it.x(x, y) }

    @JvmStatic
    fun o(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        val served = a0.q_2.composerOf(composer)
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) served.endNode() else served.endReplaceGroup()
        }
    }

    @JvmStatic
    fun n(composer: Any?, first: Boolean, second: Boolean, third: Boolean) {
        val served = a0.q_2.composerOf(composer)
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) served.endNode() else served.endReplaceGroup()
        }
    }

    /** close(), then moveTo(x1, y1) and lineTo(x2, y2) on the path */
    @JvmStatic
    fun m(path: A0.g_2, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.n()
        path.x(x1, y1)
        path.v(x2, y2)
    }
}
