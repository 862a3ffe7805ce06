/*
 * Adds a 20f spacer and, while contentState is false, an action button whose label comes from a
 * string resource and whose click action is an ItemButtonAction built from index, actions and
 * contentState. That action is kept across passes and rebuilt only when index or actions reports a
 * change, or when the stored value is a0.l_2.a.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import app.callerid.ui.CallerIdComposablesKt
import app.ui.actions.ItemButtonAction
import app.ui.theme.AppColors

class ItemButtonContent(
    val index: Int,
    val actions: androidx.navigation.NavController,
    val contentState: a0.X_2<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as a0.m
        val changed = (p3 as Number).toInt()
        // A changed value with bit 0x10 set and bit 0x01 clear, such as 16, skips the content when
        // C() is true.
        if ((changed and 0x11) == 16 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            E.b_2.b(composer, androidx.compose.foundation.layout.c_2.g(n0.n_2.a, 20f))
            // Once contentState is true, only the spacer remains.
            if (!(contentState.value as Boolean)) {
                val label = a.a_2.H(composer, 2131820886)
                val impl = a0.q_2(composer)
                impl.W(-1731841078)
                val actionChanged = impl.d(index) or impl.h(actions)
                var action = impl.L()
                if (actionChanged || action === a0.l_2.a) {
                    action = ItemButtonAction(index, actions, contentState)
                    impl.g0(action)
                }
                val onClick = action as Function0<Any?>
                impl.p(false)
                CallerIdComposablesKt.ActionButton(
                    label,
                    onClick,
                    null, AppColors.button, 0.0f, u0.u_2.f, null, null, 0L,
                    false, false, null, null, 0.0f, composer, 199680, 0, 16340
                )
            }
        }
        return Unit
    }
}
