// Stands for a merged holder of inlined-composable helpers as the shrunk build names it (g2.J_2):
// h = closing one replace group and opening the next, reading its remembered value.
package g2

import a0.q_2

object J_2 {
    /** endReplaceGroup(), startReplaceGroup(key), rememberedValue() */
    @JvmStatic
    fun h(composer: Any?, key: Int): Any? {
        val served = q_2.composerOf(composer)
        served.endReplaceGroup()
        served.startReplaceGroup(key)
        return served.rememberedValue()
    }

    /** string concatenation of two parts */
    @JvmStatic
    fun j(first: Any?, second: Any?): String = "$first$second"

    /** string concatenation of three parts */
    @JvmStatic
    fun k(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
