package actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import widgets.DropdownTarget

/**
 * Click actions by kind. Kind 5 (seven arguments) opens what its state shows. The six-argument form
 * picks a dropdown entry: closes the menu, shows the label as the selection, hands the value to the
 * select callback and the target.
 */
class ClickAction : cc.a_2 {
    val kind: Int
    val state: MutableState<Any?>
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    @Suppress("UNCHECKED_CAST")
    constructor(state: MutableState<*>, firstValue: MutableIntState, secondState: MutableState<*>, thirdValue: MutableIntState,
        fourthValue: MutableIntState, fifthValue: MutableIntState, kind: Int) {
        this.kind = kind
        this.state = state as MutableState<Any?>
        first = firstValue
        second = secondState
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }

    @Suppress("UNCHECKED_CAST")
    constructor(menuState: MutableState<*>, label: String, onSelect: cc.k_2, value: String, target: DropdownTarget,
        selection: MutableState<*>) {
        kind = 6
        state = menuState as MutableState<Any?>
        first = label
        second = onSelect
        third = value
        fourth = target
        fifth = selection
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 5) {
            state.value = true
        } else {
            state.value = false
            (fifth as MutableState<Any?>).value = first
            (second as cc.k_2).invoke(third)
            (fourth as DropdownTarget).picked(first as String, third as String)
        }
        return Ob.B_2.a
    }
}
