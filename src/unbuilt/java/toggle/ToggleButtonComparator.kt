/*
 * Compares items under one of five schemes chosen by mode: buttons in a toggle group, a wrapped
 * comparator, a nested ToggleButtonComparator, selector text, or a w0_2 comparator. All but the
 * selector scheme consult a second key only when the first gives zero. Unchecked casts mean a
 * wrong item or delegate type throws ClassCastException.
 */
package toggle

import M0.F_2
import T0.n_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import gd.w_2
import app.actions.w0_2
import java.util.Comparator

// The mode selects which ordering applies; the delegate holds what that ordering needs.
internal class ToggleButtonComparator(val mode: Int, val delegate: Any?) : Comparator<Any?> {
    /**
     * Wraps a plain comparator in mode 1.
     */
    constructor(comparator: Comparator<*>) : this(1, comparator)

    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                val button = o1 as MaterialButton
                val otherButton = o2 as MaterialButton
                var result = button.I.compareTo(otherButton.I)
                if (result == 0) {
                    result = button.isPressed.compareTo(otherButton.isPressed)
                    if (result == 0) {
                        // Child index in the delegate group gives a stable last tiebreak.
                        val group = delegate as MaterialButtonToggleGroup
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(otherButton))
                    }
                }
                return result
            }
            1 -> {
                var result = (delegate as Comparator<Any?>).compare(o1, o2)
                if (result == 0) {
                    // Equal results fall back to F_2.g0 on each item's c.
                    result = F_2.g0.compare((o1 as n_2).c, (o2 as n_2).c)
                }
                return result
            }
            2 -> {
                val result = (delegate as ToggleButtonComparator).compare(o1, o2)
                return if (result == 0) {
                    // Ties go to d_2.R with each item's g.
                    com.bumptech.glide.d_2.R((o1 as n_2).g, (o2 as n_2).g)
                } else {
                    result
                }
            }
            3 -> {
                val selector = delegate as (w_2) -> Any
                val first = selector(o1 as w_2).toString()
                return com.bumptech.glide.d_2.R(first, selector(o2 as w_2).toString())
            }
            else -> {
                // Any mode outside 0 to 3 lands here; ties are settled by the entries' keys.
                val result = (delegate as w0_2).compare(o1, o2)
                return if (result == 0) {
                    com.bumptech.glide.d_2.R(
                        (o1 as Map.Entry<*, *>).key as Comparable<*>?,
                        (o2 as Map.Entry<*, *>).key as Comparable<*>?
                    )
                } else {
                    result
                }
            }
        }
    }
}
