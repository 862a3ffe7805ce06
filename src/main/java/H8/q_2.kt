package H8

import androidx.compose.runtime.MutableState

/** An action on a Boolean state, chosen by kind: 23 sets it (the contact sheet's report form is shown). */
class q_2(private val kind: Int, private val state: MutableState<Boolean>) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            23 -> state.value = true
        }
        return Unit
    }
}
