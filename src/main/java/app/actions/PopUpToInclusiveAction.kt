/*
 * Sets inclusive on a popUpTo builder, so the target destination is popped as well.
 */
package app.actions

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
