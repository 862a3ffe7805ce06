/*
 * Renders one list row at the given index: it reads the entry from numbers, compares its id with
 * the entry in selectedState, and passes that flag with click, edit and delete actions to
 * ComposeHelpers.SecondNumberCard. Each action object comes back from impl.L() on later passes and
 * is replaced only when one of its inputs reports a change. A null entry draws nothing, but the
 * closing impl.p calls still run.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import app.ui.callbacks.NumberEditCallback
import app.ui.handlers.NumberDeleteAction
import com.gartenia.callerid.model.secondnumber.Number
import kotlin.jvm.internal.Lambda

class ListItemsContent(
    val numbers: List<*>,
    val selectedState: a0.X_2<Any?>,
    val onClick: Function1<Any?, Any?>,
    val onEdit: Function1<Any?, Any?>,
    val onDelete: Function1<Any?, Any?>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as F.d_2
        val index = (p2 as kotlin.Number).toInt()
        val composer = p3 as a0.m
        val changed = (p4 as kotlin.Number).toInt()
        // When bits 6 of changed are clear they are filled from impl.f(scope), 4 if true and 2 if
        // false; bits 0x30 are filled the same way from impl.d(index) with 32 or 16.
        var dirty = if ((changed and 6) == 0) {
            (if (a0.q_2(composer).f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (a0.q_2(composer).d(index)) 32 else 16)
        }
        // With changed = 128 and both checks false, dirty is 128 | 2 | 16 = 146, so the row is
        // skipped through P() when C() is also true.
        if ((dirty and 0x93) == 146 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            val number = numbers[index] as Number?
            val impl = a0.q_2(composer)
            impl.W(2146411628)
            impl.W(-1731876233)
            if (number != null) {
                val state: a0.Q0_2<Any?> = selectedState
                val value = state.value as Number?
                val boolean = value?.id == number.id
                impl.W(-1731870507)
                val clickChanged = impl.f(state) or impl.h(number) or impl.f(onClick)
                var clickAction = impl.L()
                val empty = a0.l_2.a
                // Identity with a0.l_2.a or any change check builds a new action and hands it to
                // impl.g0; the edit and delete actions below follow the same rule.
                if (clickChanged || clickAction === empty) {
                    clickAction = ContactStateAction(state, number, onClick, 0)
                    impl.g0(clickAction)
                }
                val onItemClick = clickAction as Function0<Any?>
                impl.p(false)
                impl.W(-1731863724)
                val editChanged = impl.f(onEdit) or impl.h(number)
                var editAction = impl.L()
                if (editChanged || editAction === empty) {
                    editAction = NumberEditCallback(onEdit, 2, number)
                    impl.g0(editAction)
                }
                val onItemEdit = editAction as Function1<Any?, Any?>
                impl.p(false)
                impl.W(-1731854250)
                val deleteChanged = impl.f(onDelete) or impl.h(number)
                var deleteAction = impl.L()
                if (deleteChanged || deleteAction === empty) {
                    deleteAction = NumberDeleteAction(1, onDelete, number, false)
                    impl.g0(deleteAction)
                }
                val onItemDelete = deleteAction as Function0<Any?>
                impl.p(false)
                val card: @androidx.compose.runtime.Composable () -> Unit = { ComposeHelpers.SecondNumberCard(number, boolean, onItemClick as () -> Unit, onItemEdit as (Boolean) -> Unit, onItemDelete as () -> Unit) }
                (card as (a0.m, Int) -> Unit)(impl.composer, 0)
            }
            impl.p(false)
            impl.p(false)
        }
        return Unit
    }
}
