/*
 * Clears the state held by the shared reference: modes 0 and 2 write false, and any other mode
 * writes null.
 */
package app.actions

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ResetStateAction(
    private val stateHolder: Ref.ObjectRef<MutableState<Any?>>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0, 2 -> stateHolder.element.value = false
            else -> stateHolder.element.value = null
        }
    }
}
