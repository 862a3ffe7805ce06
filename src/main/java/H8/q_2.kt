package H8

import androidx.compose.runtime.MutableState

/**
 * An action on a state, chosen by kind: 23 sets a Boolean state (the contact sheet's report form is shown),
 * 24 clears it (the report menu's cancel row closes the contact sheet).
 */
@Suppress("UNCHECKED_CAST")
class q_2(private val kind: Int, private val state: MutableState<*>) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            23 -> (state as MutableState<Boolean>).value = true
            24 -> (state as MutableState<Any?>).value = null
        }
        return Unit
    }
}
