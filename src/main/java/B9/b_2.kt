package B9

import androidx.compose.runtime.MutableState

/** A choice from the country sheet (kind 15): the country becomes the selected one. */
class b_2(private val kind: Int, private val selected: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(picked: Any?) {
        (selected as MutableState<Any?>).value = picked
    }
}
