/*
 * Adapts ComposeHelpers.ErrorDialog for callers that pass the composer as a plain value together
 * with a bitmask. Each set mask bit replaces its argument with true before the call.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** ComposeHelpers.ErrorDialog called with an explicit composer and a defaults mask (bits 1, 3, 5, 6: showRetry, showDismiss, visible, isError). */
object ErrorDialogKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ErrorDialog(
        message: String, showRetry: Boolean, onRetry: () -> Any?, showDismiss: Boolean, onDismiss: () -> Any?,
        visible: Boolean, isError: Boolean, composer: Any?, changed: Int, mask: Int
    ) {
        // For example, mask 10 sets the bits valued 2 and 8, so showRetry and showDismiss become
        // true whatever was passed, while visible and isError keep their given values. The
        // Any?-returning callbacks are wrapped so they return Unit.
        val body: @Composable () -> Unit = {
            ComposeHelpers.ErrorDialog(
                message, if (mask and 2 != 0) true else showRetry, { onRetry() },
                if (mask and 8 != 0) true else showDismiss, { onDismiss() },
                if (mask and 32 != 0) true else visible, if (mask and 64 != 0) true else isError
            )
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
