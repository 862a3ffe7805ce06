// Stands for a merged holder of inlined-composable helpers as the shrunk build names it (r1.f_2):
// u = a layout node's composite-key-hash update, k = closing one replace group and opening the
// next, reading its remembered value, s = Modifier.clip(RoundedCornerShape(radius)) and the start of
// the replace group that follows it.
package r1

import a0.q_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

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
    /** modifier.clip(RoundedCornerShape(radius.dp)), then startReplaceGroup(key) */
    @JvmStatic
    fun s(radius: Float, modifier: Modifier, composer: Any?, key: Int): Modifier {
        q_2.composerOf(composer).startReplaceGroup(key)
        return modifier.clip(RoundedCornerShape(radius.dp))
    }
}
