package app.ui.support2

import androidx.compose.runtime.MutableIntState

/** Helpers the app's screens share. */
object UiHelpers {
    /** Moves [state] to [index], kept within the [count] places there are. */
    @JvmStatic
    fun setClampedIndex(count: Int, index: Int, state: MutableIntState) {
        state.intValue = index.coerceIn(0, count - 1)
    }
}
