// Stands for a merged holder of inlined-composable helpers as the shrunk build names it (r1.f_2):
// u = a layout node's composite-key-hash update, k = closing one replace group and opening the
// next, reading its remembered value.
package r1

import a0.q_2

object f_2 {
    /** Remembers the node's composite key hash and applies it with the setter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(hash: Int, composer: Any?, value: Int, setter: Any) {
        val served = q_2.composerOf(composer)
        served.updateRememberedValue(hash)
        served.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** end(isNode), startReplaceGroup(key), rememberedValue() */
    @JvmStatic
    fun k(composer: Any?, isNode: Boolean, key: Int): Any? {
        val served = q_2.composerOf(composer)
        if (isNode) served.endNode() else served.endReplaceGroup()
        served.startReplaceGroup(key)
        return served.rememberedValue()
    }

    /** string concatenation of two parts */
    @JvmStatic
    fun l(first: Any?, second: Any?): String = "$first$second"
}
