// Stands for a merged holder of library statics as the shrunk build names it (N0.N_2): o = closing
// four groups in a row, each an end node when its flag is set (else an end of a replace group).
package N0

object N_2 {
    @JvmStatic
    fun o(composer: Any?, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        val served = a0.q_2.composerOf(composer)
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) served.endNode() else served.endReplaceGroup()
        }
    }
}
