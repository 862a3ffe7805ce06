/*
 * Writes the two callback arguments into two MutableStates, with bottomNavState picking the mode:
 * 0 stores a Boolean in target and a new Dp of the same value in originalCallNumber, and any other
 * value stores an Int in target and a List in originalCallNumber.
 */
package app.callerid.contact

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class StateSetter(
    val target: MutableState<Any?>,
    val originalCallNumber: MutableState<Any?>,
    val bottomNavState: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (bottomNavState) {
            0 -> {
                val isResolved = p1 as Boolean
                val height = p2 as Dp
                target.value = isResolved
                originalCallNumber.value = Dp(height.value)
                return Unit
            }
            else -> {
                val coreFeatures = p1 as List<*>
                val currentView = p2 as Int
                target.value = currentView
                originalCallNumber.value = coreFeatures
                return Unit
            }
        }
    }
}
