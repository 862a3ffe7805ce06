package app.handlers

import androidx.compose.runtime.MutableState

/** Runs after a caller-card action: closes the card ([onAction]) when the close-after-click setting is on. */
class RefreshAction(private val onAction: () -> Unit, private val closeAfterClick: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (closeAfterClick.value) onAction()
    }
}
