/*
 * Checks an entered code against stored values and writes the outcome into boolean states, with
 * useCodeState picking the branch. In every branch a match passes false, and a mismatch passes
 * true, to e2.u_2.t together with confirmState.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.callerid.ui.removePlus

class LocaleCodeHandler(
    val selectedCodeState: MutableState<String>,
    val textState: MutableState<String>,
    val expectedState: MutableState<String>,
    val fallbackState: MutableState<String>,
    val useCodeState: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val validState: MutableState<Boolean>,
    val matchByCodeState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(codeConfirmLocale: String) {
        if (useCodeState.value) {
            // Only this branch reads the argument; for example, when removePlus(input) equals a
            // selectedCodeState of "966", validState becomes true.
            if (removePlus(codeConfirmLocale) == selectedCodeState.value) {
                e2.u_2.t(confirmState, false)
                validState.value = true
            } else {
                e2.u_2.t(confirmState, true)
                validState.value = false
            }
        } else {
            // Here textState is compared, not the argument: against expectedState when
            // matchByCodeState is true and against fallbackState otherwise, with the result
            // written to resultState.
            if (matchByCodeState.value) {
                if (textState.value == expectedState.value) {
                    e2.u_2.t(confirmState, false)
                    resultState.value = true
                } else {
                    e2.u_2.t(confirmState, true)
                    resultState.value = false
                }
            } else {
                if (textState.value == fallbackState.value) {
                    e2.u_2.t(confirmState, false)
                    resultState.value = true
                } else {
                    e2.u_2.t(confirmState, true)
                    resultState.value = false
                }
            }
        }
    }
}
