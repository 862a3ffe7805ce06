package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Project composables R8 merged into one holder, called with an explicit composer: d = ComposeHelpers.ErrorDialog. */
object p0_2 {
    /** ErrorDialog; bits of mask: 1 showRetry, 3 showDismiss, 5 visible, 6 isError defaulted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        message: String, showRetry: Boolean, onRetry: () -> Any?, showDismiss: Boolean, onDismiss: () -> Any?,
        visible: Boolean, isError: Boolean, composer: Any?, changed: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            ComposeHelpers.ErrorDialog(
                message, if (given(1)) showRetry else true, { onRetry() }, if (given(3)) showDismiss else true,
                { onDismiss() }, if (given(5)) visible else true, if (given(6)) isError else true
            )
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
