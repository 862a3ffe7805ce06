/*
 * Checks that one run of CleanupJob, given a fake keyboard controller and a fake focus manager,
 * hides the keyboard before it clears focus. Both fakes append to one shared list, so the
 * assertion checks the order as well as that each call happened.
 */
package app.callerid.contact

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CleanupJobTest {
    @Test
    fun theKeyboardIsHiddenThenFocusCleared() {
        val steps = mutableListOf<String>()
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { steps.add("hide") }
        }
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) { steps.add("clear") }
            override fun moveFocus(focusDirection: FocusDirection) = false
        }

        // The job runs with a GlobalScope receiver and a continuation that ignores its result, and
        // the list is read straight after, so both steps must be recorded before invoke returns.
        CleanupJob(keyboard, focus, null).invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})

        assertEquals(listOf("hide", "clear"), steps)
    }
}
