package y8

import androidx.compose.runtime.MutableState

/** An action on an optional Boolean state, chosen by kind: 4 clears it (the country picker is dismissed). */
class a0_2(private val kind: Int, private val state: MutableState<Boolean>?) : cc.a_2 {
    override fun invoke(): Any {
        when (kind) {
            4 -> state?.value = false
        }
        return Unit
    }
}
