package app.calllog.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.functions.UnaryFunction

/**
 * The search field's setters: kind 2 keeps whether the field has focus, kind 3 keeps the typed
 * value.
 */
class StateSetter(val kind: Int, val state: MutableState<Any?>) : UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            2 -> state.value = (obj as FocusState).isFocused
            else -> state.value = obj
        }
        return Unit
    }
}
