/*
 * Packs an action number and one untyped argument into a zero-argument function, so the pair can
 * be handed on and run later. invoke switches on kind, casts target to the type that branch needs,
 * and then does one of two things: it performs a side effect and returns Unit or null, or it
 * returns a value. A target of the wrong type fails with ClassCastException at the cast. Any kind
 * not listed, such as 0, 7 or 8, reaches the final branch and is read as a LazyListState.
 */
package app.billing

import android.app.DatePickerDialog
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.bellalia.UiState
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.gartenia.callerid.androidServices.OverlayService
import com.gartenia.callerid.model.login.Country

/** Runs one of several deferred actions, chosen by [kind], against [target]. */
class BackgroundTask(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ActivityResultLauncher<String>).launch("android.permission.READ_CONTACTS")
                Unit
            }
            2 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            3 -> {
                val country = target as Country?
                a0.d_2.O(country ?: Country("", "", "", ""), a0.Q_2.A)
            }
            4 -> {
                val text = target as String?
                // At most 50 characters are kept; the cursor is placed at the original length
                var value = ""
                // A null text gives an empty value and cursor 0, a 49-character text is kept
                // whole, and 50 characters or more go through take(50).
                if ((text?.length ?: 0) < 50) {
                    if (text != null) {
                        value = text
                    }
                } else if (text != null) {
                    value = text.take(50)
                }
                val length = text?.length ?: 0
                a0.d_2.O(TextFieldValue(value, TextRange(length, length)), a0.Q_2.A)
            }
            5 -> {
                ((target as Pair<*, *>).second as () -> Unit).invoke()
                Unit
            }
            6 -> {
                (target as UiState).convertMessage.value = ""
                Unit
            }
            9 -> {
                val state = target as MutableIntState
                state.intValue = state.intValue + 1
                Unit
            }
            10 -> {
                (target as DatePickerDialog).show()
                Unit
            }
            11 -> {
                val service = target as CallingOverlayService
                service.stopSelf()
                Unit
            }
            12 -> {
                val service = target as OverlayService
                // isStopping is set before anything that can throw, so it stays true even when the
                // catch swallows a failure.
                service.isStopping = true
                try {
                    val view = service.overlayView
                    if (view != null) {
                        // removeView runs only for an attached view, but the reference is cleared
                        // either way, so a repeated call skips this block.
                        if (view.isAttachedToWindow) {
                            service.windowManager.removeView(view)
                        }
                        service.overlayView = null
                    }
                    service.stopSelf()
                } catch (e: Exception) {
                    // Failures while removing the overlay are ignored
                }
                Unit
            }
            // These last two kinds return counts instead of Unit: the list's size, or the total
            // item count from the state's latest layout.
            13 -> (target as List<*>).size
            else -> (target as LazyListState).layoutInfo.totalItemsCount
        }
    }
}
